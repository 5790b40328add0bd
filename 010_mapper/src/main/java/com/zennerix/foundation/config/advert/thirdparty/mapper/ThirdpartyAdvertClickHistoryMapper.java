package com.zennerix.foundation.config.advert.thirdparty.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ThirdpartyAdvertClickHistoryMapper extends BaseMapper<ThirdpartyAdvertClickHistoryEntity> {


    /**
     * Single-row result: null when no row matches, MyBatis error when several do.
     */
    ThirdpartyAdvertClickHistoryEntity selectByEquipment(Long equipmentId);
}
