package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentAddressBookEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于设备通讯录信息表Mapper
 *
 */
@Mapper
public interface CommonEquipmentAddressBookMapper extends BaseMapper<CommonEquipmentAddressBookEntity> {




}
