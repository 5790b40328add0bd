package com.zennerix.foundation.base.equipment;

import com.zennerix.foundation.base.constants.enums.EquipmentReportTypeEnum;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.newidea.component.bo.Message;

/**
 * 设备基础服务
 *
 */
public interface EquipmentService {

    /**
     * 上报设备信息
     * @param equipmentReportParam 上报设备参数
     * @param reportTypeEnum 上报类型
     * @return 设备信息
     */
    Message reportEquipment(EquipmentReportParam equipmentReportParam, EquipmentReportTypeEnum reportTypeEnum);

}
