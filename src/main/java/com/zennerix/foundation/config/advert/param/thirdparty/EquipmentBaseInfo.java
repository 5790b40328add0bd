/*
 * Device identifier fields sent by clients, built on BasicParam with Lombok accessors; generated
 * equals and hashCode also take in the superclass fields, so two reports with the same identifiers
 * but different base parameters are unequal.
 */
package com.zennerix.foundation.config.advert.param.thirdparty;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(description = "设备基础信息")
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentBaseInfo extends BasicParam {

    @ApiModelProperty("android:表示唯一值，不同手机返回不同（ IOS_DEVICE_ID/MAC 等 ），本文档中主要用于表示设备唯一码。重置系统不会重置，需要申请权限后获取。")
    private String imei;

    /**
     * Marked hidden, so Swagger leaves the MD5 variants out of the documented model, yet they stay
     * ordinary bean properties that can still be bound and set.
     */
    @ApiModelProperty(value = "android imei MD5加密结果",hidden = true)
    private String imeiMd5;

    @ApiModelProperty("android：安卓系统初始化时创建一次，重置系统会被重置")
    private String androidId;

    @ApiModelProperty(value = "android id MD5加密结果",hidden = true)
    private String androidIdMd5;

    @ApiModelProperty("android：每次生成的uuid")
    private String androidUuid;

    @ApiModelProperty("广告追踪ID")
    private String idfa;

    @ApiModelProperty(value = "idfa MD5加密结果",hidden = true)
    private String idfaMd5;

    @ApiModelProperty("ios设备ID")
    private String iosId;

}
