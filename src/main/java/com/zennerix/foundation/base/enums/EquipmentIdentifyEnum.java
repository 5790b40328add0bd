/*
 * Catalogues device identifiers, tagging each with a short key, a description, the platform it
 * belongs to and whether it is the MD5 form of a raw value. The two static lookups walk the
 * constants in declaration order and filter them by platform, one of them keeping only the MD5
 * forms, so callers can choose which identifier keys apply to a given device.
 */
package com.zennerix.foundation.base.enums;

import com.zennerix.newidea.component.enums.PlatformEnum;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 设备唯一标识
 */
public enum EquipmentIdentifyEnum {
    /**
     * ios设备标识
     */
    IOS_IDFA("idfa", "ios：中的 广告追踪 I D ， 用户可进行重置或阻止追踪 （返回 16 个 0 ）", PlatformEnum.IOS, false),
    /**
     * Raw and MD5 forms come in pairs, and the final constructor argument true marks the hashed
     * member of each pair, which is what getMd5IdentifyList selects.
     */
    IOS_IDFA_MD5("idfaMd5", "idfa MD5加密结果",  PlatformEnum.IOS, true),
    IOS_DEVICE_ID("iosId", "ios：本文档中特指 iOS 设备号，由 App 创建后上传，可保证同一设备同一 App 重复安装仍保持一致",  PlatformEnum.IOS, false),
    IOS_DEVICE_ID_MD5("iosIdMd5", "ios：本文档中特指 iOS 设备号MD5值，由 App 创建后上传，可保证同一设备同一 App 重复安装仍保持一致",  PlatformEnum.IOS, true),

    /**
     * android设备标识
     */
    OAID("oaid", "oaid 匿名设备标识符",  PlatformEnum.ANDROID, false),
    OAID_MD5("oaidMd5", "oaid 匿名设备标识符", PlatformEnum.ANDROID, true),
    ANDROID_ID("androidId", "android：安卓系统初始化时创建一次，重置系统会被重置",  PlatformEnum.ANDROID, false),
    ANDROID_ID_MD5("androidIdMd5", "android id MD5加密结果",  PlatformEnum.ANDROID, true),

    ANDROID_IMEI("imei", "android：表示唯一值，不同手机返回不同（ D EVICE_ID/MAC 等 ），本文档中主要用于表示设备唯一码。重置系统不会重置，需要申请权限后获取",  PlatformEnum.ANDROID, false),
    ANDROID_IMEI_MD5("imeiMd5", "android imei MD5加密结果",  PlatformEnum.ANDROID, true),
    MAC("mac", "mac地址",  PlatformEnum.ANDROID, false),
    MAC_MD5("macMd5", "mac地址Md5",  PlatformEnum.ANDROID, true),
    ;

    /**
     * Builds a new list on each call; for ANDROID it holds the eight Android constants starting
     * with OAID, and a platform no constant carries gives an empty list.
     */
    public static List<EquipmentIdentifyEnum> getIdentifyList(PlatformEnum targetPlatform) {
        return  Stream.of(EquipmentIdentifyEnum.values())
                .filter(identifyEnum -> identifyEnum.getPlatform().equals(targetPlatform))
                .collect(Collectors.toList());
    }

    /**
     * Applies the same platform filter plus isMd5, so IOS yields IOS_IDFA_MD5 then
     * IOS_DEVICE_ID_MD5, always a subset of getIdentifyList for the same platform.
     */
    public static List<EquipmentIdentifyEnum> getMd5IdentifyList(PlatformEnum targetPlatform) {
        return  Stream.of(EquipmentIdentifyEnum.values())
                .filter(identifyEnum -> identifyEnum.getPlatform().equals(targetPlatform) && identifyEnum.isMd5())
                .collect(Collectors.toList());
    }

    /**
     * 是否为md5
     */
    private boolean isMd5;
    /**
     * 类型
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    /**
     * 平台
     */
    private PlatformEnum platform;

    EquipmentIdentifyEnum(String type, String desc, PlatformEnum platform, boolean isMd5) {
        this.type = type;
        this.desc = desc;
        this.platform = platform;
        this.isMd5 = isMd5;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public PlatformEnum getPlatform() {
        return platform;
    }

    public boolean isMd5() {
        return isMd5;
    }
}
