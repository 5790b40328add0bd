package com.zennerix.foundation.config.advert.param.thirdparty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 快手上报点击参数
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class KuaishouClickParam extends ClickFormParam {

    /**
     * 回调地址
     */
    private String callback;


    /**
     * ip地址
     */
    private String ip;


    /**
     * 时间戳
     */
    private String ts;

    /**
     * imei
     */
    private String imei;

    /**
     * OAID
     */
    private String oaid;

    /**
     * IDFA MD5
     */
    private String idfaMd5;

    /**
     * md5加密之后的参数
     */
    private String androidIdMd5;


}
