package com.zennerix.foundation.base.bo;

import com.zennerix.foundation.base.param.EquipmentReportParam;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 设备上报待处理数据
 */
@Data
@AllArgsConstructor
public class EquipmentReportBO {

    /**
     * 是否为新设备
     */
    private boolean newEquipment;

    /**
     * 设备id
     */
    private Long equipmentId;

    /**
     * 上报设备参数
     */
    private EquipmentReportParam equipmentReportParam;

    /**
     * 唯一标识列表
     */
    private Map<String, String> identifyMap;

    /**
     * 唯一标识MD5列表
     */
    private Map<String, String> md5IdentifyMap;
}
