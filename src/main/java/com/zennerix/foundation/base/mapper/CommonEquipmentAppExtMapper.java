/*
 * Adds to BaseMapper's generic CRUD one delete for equipment app extension rows.
 */
package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentAppExtEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 设备应用信息的拓展Mapper
 *
 */
@Mapper
public interface CommonEquipmentAppExtMapper extends BaseMapper<CommonEquipmentAppExtEntity> {


    void deleteByEquipmentIdAndAppName(@Param("equipmentId") Long equipmentId,@Param("appName") String appName);


}
