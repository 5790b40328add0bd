/*
 * Stores one device report once EquipmentServiceImpl has settled its device id. It first maps each
 * MD5 identifier to that id in its Redis hash bucket. It then inserts or updates the device row,
 * and finally replaces the device's installed-app rows. The Redis writes come first, so a later
 * failing database call still leaves the mappings in place.
 */
package com.zennerix.foundation.base.equipment.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.foundation.base.bo.EquipmentReportBO;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentAppEntity;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentEntity;
import com.zennerix.foundation.base.equipment.EquipmentReportHandleService;
import com.zennerix.foundation.base.mapper.CommonEquipmentAppMapper;
import com.zennerix.foundation.base.mapper.CommonEquipmentMapper;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;

import java.util.Date;
import java.util.Objects;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class EquipmentReportHandleServiceImpl implements EquipmentReportHandleService {

    private final RedisHashMapAdapter redisHashMapAdapter;

    private final CommonEquipmentMapper commonEquipmentMapper;

    private final CommonEquipmentAppMapper commonEquipmentAppMapper;

    @Override
    public void handleReportData(EquipmentReportBO equipmentReportBO) {
        Long equipmentId = equipmentReportBO.getEquipmentId();
        EquipmentReportParam equipmentReportParam = equipmentReportBO.getEquipmentReportParam();
        // 唯一标识MD5与设备id的对应关系，供EquipmentServiceImpl.getDeviceIdByCache查询
        equipmentReportBO.getMd5IdentifyMap().forEach((identifyKey, identifyValue) -> redisHashMapAdapter.put(
                EquipmentServiceImpl.buildIdentifyCacheKey(identifyKey, identifyValue), identifyValue, equipmentId));

        // 设备信息：上报的字段与计算出的MD5值
        CommonEquipmentEntity equipment = new CommonEquipmentEntity();
        BeanUtils.copyProperties(equipmentReportParam, equipment);
        // Runs after the bean copy so the MD5 values, including those computed from raw
        // identifiers, win. Every map key must be a writable property here or BeanWrapper throws.
        new BeanWrapperImpl(equipment).setPropertyValues(equipmentReportBO.getMd5IdentifyMap());
        // Set after both copies so nothing copied can replace the resolved device id.
        equipment.setId(equipmentId);
        equipment.setModifyTime(new Date());
        // Only an insert sets createTime, so it keeps the first report time that judgeNewUser
        // compares with today.
        if (Objects.isNull(commonEquipmentMapper.selectById(equipmentId))) {
            equipment.setCreateTime(equipment.getModifyTime());
            commonEquipmentMapper.insert(equipment);
        } else {
            commonEquipmentMapper.updateById(equipment);
        }

        // 设备应用列表，替换之前上报的列表
        if (StringUtils.isNotBlank(equipmentReportParam.getAppInfoParamList())) {
            // A blank list keeps the stored rows. Any present list, even "[]", deletes them all,
            // and then inserts none.
            commonEquipmentAppMapper.delete(new LambdaQueryWrapper<CommonEquipmentAppEntity>()
                    .eq(CommonEquipmentAppEntity::getEquipmentId, equipmentId));
            for (CommonEquipmentAppEntity app : JSON.parseArray(equipmentReportParam.getAppInfoParamList(), CommonEquipmentAppEntity.class)) {
                // Overwritten so the JSON cannot attach apps to another device.
                app.setEquipmentId(equipmentId);
                commonEquipmentAppMapper.insert(app);
            }
        }
    }
}
