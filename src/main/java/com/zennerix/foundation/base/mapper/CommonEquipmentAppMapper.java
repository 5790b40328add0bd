package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentAppEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于设备安装应用信息表Mapper
 *
 */
@Mapper
public interface CommonEquipmentAppMapper extends BaseMapper<CommonEquipmentAppEntity> {

}
