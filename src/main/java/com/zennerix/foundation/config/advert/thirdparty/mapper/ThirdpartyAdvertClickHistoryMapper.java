package com.zennerix.foundation.config.advert.thirdparty.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ThirdpartyAdvertClickHistoryMapper extends BaseMapper<ThirdpartyAdvertClickHistoryEntity> {


    /**
     * The device's latest click: a repeated click adds another row, so the newest answers; null
     * when the device has none.
     */
    @Select("select * from t_thirdparty_advert_click_history where equipment_id = #{equipmentId} order by id desc limit 1")
    ThirdpartyAdvertClickHistoryEntity selectByEquipment(Long equipmentId);
}
