package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentExtEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于设备扩展信息表Mapper
 *
 */
@Mapper
public interface CommonEquipmentExtMapper extends BaseMapper<CommonEquipmentExtEntity> {




}
