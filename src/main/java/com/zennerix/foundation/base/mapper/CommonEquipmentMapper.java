package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于设备表Mapper
 *
 */
@Mapper
public interface CommonEquipmentMapper extends BaseMapper<CommonEquipmentEntity> {

}
