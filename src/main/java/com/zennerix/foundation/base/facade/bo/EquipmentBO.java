/*
 * Carries a device report: each device identifier as a raw value and as an MD5 pair, the platform
 * code, the source app, the phone brand and model, and the installed apps as a JSON string.
 * platform is a primitive int, so an unset value reads as 0.
 */
package com.zennerix.foundation.base.facade.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备上报信息
 */
@Data
public class EquipmentBO implements Serializable {

    private String idfa;

    private String idfaMd5;

    private String iosId;

    private String iosIdMd5;

    private String oaid;

    private String oaidMd5;

    private String androidId;

    private String androidIdMd5;

    private String imei;

    private String imeiMd5;

    private String mac;

    private String macMd5;

    /**
     * 平台：1 android，2 ios
     */
    private int platform;

    private String srcApp;

    /**
     * 已有的设备id，不为空时更新其关联信息
     */
    private Long devcId;

    private String phoneBrand;

    private String phoneModel;

    /**
     * 设备应用列表，JSON数组：[{"packageName":"","appName":""}]
     */
    private String appInfoParamList;
}
