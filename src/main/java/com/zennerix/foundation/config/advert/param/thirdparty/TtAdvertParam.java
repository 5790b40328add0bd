/*
 * Holds the values of a click-monitoring link: callback URL, os, hashed device ids, oaid, idfa,
 * ip, click time and our srcApp. TtAdvertHandler copies them into an EquipmentBO and a
 * click-history row, choosing the platform from idfa and never reading os.
 */
package com.zennerix.foundation.config.advert.param.thirdparty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 今日头条点击监测链接参数
 **/
@Data
public class TtAdvertParam {

    @ApiModelProperty("回调地址")
    private String callback_url;

    @ApiModelProperty("操作系统：0 android，1 ios")
    private String os;

    @ApiModelProperty("android imei的MD5")
    private String imei;

    @ApiModelProperty("android id的MD5")
    private String androidid;

    @ApiModelProperty("oaid")
    private String oaid;

    @ApiModelProperty("ios idfa")
    private String idfa;

    @ApiModelProperty("mac地址的MD5")
    private String mac;

    @ApiModelProperty("ip地址")
    private String ip;

    @ApiModelProperty("点击时间戳")
    private String ts;

    @ApiModelProperty("我方应用，在监测链接中设置")
    private String srcApp;
}
