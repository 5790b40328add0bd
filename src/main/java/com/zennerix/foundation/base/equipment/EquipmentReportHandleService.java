package com.zennerix.foundation.base.equipment;

import com.zennerix.foundation.base.bo.EquipmentReportBO;

/**
 * 设备上报数据处理
 */
public interface EquipmentReportHandleService {

    /**
     * 保存唯一标识与设备id的对应关系、设备信息与设备应用列表
     * @param equipmentReportBO 上报数据
     */
    void handleReportData(EquipmentReportBO equipmentReportBO);
}
