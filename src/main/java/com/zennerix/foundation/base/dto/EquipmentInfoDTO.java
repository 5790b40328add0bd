/*
 * Wraps a device id; EquipmentServiceImpl returns 0 here for a blocked device.
 */
package com.zennerix.foundation.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 设备信息
 */
@Data
@AllArgsConstructor
public class EquipmentInfoDTO {

    private Long equipmentId;
}
