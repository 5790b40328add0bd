/*
 * Exposes device operations as a Dubbo service. Reporting copies the incoming EquipmentBO into a
 * report param, passes it to EquipmentService with the ADVERT_REQUEST type, and reads the device
 * id back from the returned Message under EquipmentServiceImpl.RESULT_DTO_NAME. The other three
 * methods query the two mappers directly. An unsuccessful Message, a missing DTO, or an id with no
 * row ends in DEFAULT_BLOCK_DEVICE (0).
 */
package com.zennerix.foundation.base.equipment.impl;

import com.zennerix.foundation.base.constants.enums.EquipmentReportTypeEnum;
import com.zennerix.foundation.base.dto.EquipmentInfoDTO;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentAppEntity;
import com.zennerix.foundation.base.entity.equipment.CommonEquipmentEntity;
import com.zennerix.foundation.base.equipment.EquipmentService;
import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;
import com.zennerix.foundation.base.mapper.CommonEquipmentAppMapper;
import com.zennerix.foundation.base.mapper.CommonEquipmentMapper;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.DateUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;

@Slf4j
@DubboService(version = "1.0.0", protocol = "dubbo")
@AllArgsConstructor
public class EquipmentFacadeServiceImpl implements EquipmentFacadeService {

    private final EquipmentService equipmentService;

    private final CommonEquipmentMapper commonEquipmentMapper;

    private final CommonEquipmentAppMapper commonEquipmentAppMapper;

    /**
     * 默认的屏蔽设备
     */
    private static final Long DEFAULT_BLOCK_DEVICE = 0L;

    @Override
    public Long reportEquipment(EquipmentBO equipmentBO) {
        EquipmentReportParam equipmentReportParam = new EquipmentReportParam();
        // Only properties with matching names and compatible types are copied; any other field of
        // the param stays unset.
        BeanUtils.copyProperties(equipmentBO,equipmentReportParam);
        // ADVERT_REQUEST makes EquipmentServiceImpl skip the config activation call, which it
        // makes only for EQUIPMENT_REPORT.
        Message resultMsg = equipmentService.reportEquipment(equipmentReportParam,
                EquipmentReportTypeEnum.ADVERT_REQUEST);
        if (resultMsg.isSuccess()) {
            // The key must match EquipmentServiceImpl.RESULT_DTO_NAME, under which every
            // successful path of that service stores an EquipmentInfoDTO.
            EquipmentInfoDTO equipmentInfoDTO = (EquipmentInfoDTO) resultMsg.getParam(EquipmentServiceImpl.RESULT_DTO_NAME);
            if (Objects.nonNull(equipmentInfoDTO)) {
                return equipmentInfoDTO.getEquipmentId();
            }
        }
        // A duplicate concurrent report (lock not acquired, unsuccessful Message) also ends here,
        // so callers see 0 both for a blocked device and for a rejected duplicate.
        return DEFAULT_BLOCK_DEVICE;
    }

    /**
     * True when the device was first recorded today.
     */
    @Override
    public Boolean judgeNewUser(Long equipmentId) {
        CommonEquipmentEntity equipment = commonEquipmentMapper.selectById(equipmentId);
        // An id with no row gives false rather than failing, and only the day of createTime is
        // compared, not the time.
        return Objects.nonNull(equipment) && DateUtils.isSameDay(equipment.getCreateTime(), new Date());
    }

    @Override
    public List<EquipmentAppInfoDTO> queryInstallAppList(Long equipmentId) {
        // Apps are matched on equipment id alone, and an id with no rows yields an empty list.
        return commonEquipmentAppMapper.selectList(new LambdaQueryWrapper<CommonEquipmentAppEntity>()
                .eq(CommonEquipmentAppEntity::getEquipmentId, equipmentId)).stream()
                .map(app -> {
                    EquipmentAppInfoDTO appInfoDTO = new EquipmentAppInfoDTO();
                    BeanUtils.copyProperties(app, appInfoDTO);
                    return appInfoDTO;
                }).collect(Collectors.toList());
    }

    /**
     * The id itself when that device is recorded, else the blocked device.
     */
    @Override
    public Long getTrueEquipmentId(Long possibleEquipmentId) {
        return Objects.nonNull(commonEquipmentMapper.selectById(possibleEquipmentId)) ? possibleEquipmentId : DEFAULT_BLOCK_DEVICE;
    }
}
