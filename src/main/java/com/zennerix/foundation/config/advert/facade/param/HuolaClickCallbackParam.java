package com.zennerix.foundation.config.advert.facade.param;

import lombok.Data;

/**
 * 点击回调参数
 */
@Data
public class HuolaClickCallbackParam {

    /**
     * android
     * imei号
     */
    private String imei;

    /**
     * 匹配字段修改为imei号md5(32位)
     */
    private String imei_md5;

    /**
     * android
     */
    private String androidid;

    /**
     * androidid的md5(32位)
     */
    private String androidid_md5;

    /**
     * oaid
     */
    private String oaid;

    /**
     * oaid的md5(32位)
     */
    private String oaid_md5;

    /**
     * ios
     */
    private String idfa;

    /**
     * 匹配字段修改为IDFA(全大写)MD5(32位)
     */
    private String idfa_md5;

    /**
     * 我方appid
     */
    private String srcApp;

    /**
     * 设备id
     */
    private Long equipmentId;

}
