package com.zennerix.foundation.base.constants.enums;

/**
 * 设备上报类型
 */
public enum EquipmentReportTypeEnum {
    /**
     * 客户端设备上报
     */
    EQUIPMENT_REPORT,
    /**
     * 广告请求上报
     */
    ADVERT_REQUEST
}
