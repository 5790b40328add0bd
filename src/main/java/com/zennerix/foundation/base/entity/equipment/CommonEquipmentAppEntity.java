/*
 * One row of t_common_equipment_app per installed app, linked to its device through equipmentId.
 */
package com.zennerix.foundation.base.entity.equipment;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 设备安装的应用
 */
@Data
@TableName("t_common_equipment_app")
public class CommonEquipmentAppEntity {

    private Long id;

    private Long equipmentId;

    private String packageName;

    private String appName;
}
