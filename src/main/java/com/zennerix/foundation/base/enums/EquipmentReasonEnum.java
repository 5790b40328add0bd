/*
 * Names the categories of device data collected and why, pairing each with a short key in type and
 * a readable Chinese label in desc; both are set once by the constructor and only read through the
 * getters.
 */
package com.zennerix.foundation.base.enums;

/**
 * 定义设备信息采集原因说明
 */
public enum EquipmentReasonEnum {
    /**
     * 设备信息
     */
    EQUIPMENT_INFO("equipmentInfo", "设备信息"),
    /**
     * 设备唯一识别码
     */
    EQUIPMENT_IDENTIFY("equipmentIdentify", "设备唯一认证信息"),
    /**
     * 设备app扩展信息
     */
    EQUIPMENT_APP_EXT("equipmentAppExt", "设备app扩展信息"),
    /**
     * app列表
     */
    APP_LIST("appList", "app列表"),
    /**
     * 通讯录
     */
    ADDRESS_BOOK("addressBook", "通讯录信息")
    ;

    /**
     * 类型
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    EquipmentReasonEnum(String type, String desc) {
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
