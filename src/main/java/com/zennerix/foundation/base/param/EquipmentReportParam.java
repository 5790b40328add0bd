package com.zennerix.foundation.base.param;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备上报参数：与对外的EquipmentBO相同的字段，唯一标识的字段名与EquipmentIdentifyEnum的type一致，
 * platform为0等未知平台时返回默认空设备
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentReportParam extends EquipmentBO {
}
