package com.zennerix.foundation.base.enums;

/**
 * 安卓手机设备标识
 */
public enum AndroidIdentifyEnum {
    /**
     * android imei
     */
    ANDROID_IMEI("imei", "android：表示唯一值，不同手机返回不同（ D EVICE_ID/MAC 等 ），本文档中主要用于表示设备唯一码。重置系统不会重置，需要申请权限后获取"),
    /**
     * android imei MD5 加密
     */
    ANDROID_IMEI_MD5("imeiMd5", "android imei MD5加密结果"),
    /**
     * android id
     */
    ANDROID_ID("androidId", "android：安卓系统初始化时创建一次，重置系统会被重置"),
    /**
     * android id MD5加密
     */
    ANDROID_ID_MD5("androidIdMd5", "android id MD5加密结果"),
    /**
     * android 的 oaid
     */
    OAID("oaid", "oaid 匿名设备标识符"),
    /**
     * mac地址
     */
    MAC("mac", "mac地址")
    ;

    /**
     * 类型
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    /**
     * Each constant pairs a key string with a description. The key strings match those used for
     * the same identifiers in EquipmentIdentifyEnum, such as imeiMd5 and androidIdMd5.
     */
    AndroidIdentifyEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
