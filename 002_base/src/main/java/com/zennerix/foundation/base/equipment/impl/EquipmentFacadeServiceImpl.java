package com.zennerix.foundation.base.equipment.impl;

import com.zennerix.foundation.base.constants.enums.EquipmentReportTypeEnum;
import com.zennerix.foundation.base.dto.EquipmentInfoDTO;
import com.zennerix.foundation.base.equipment.EquipmentService;
import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.newidea.component.bo.Message;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;

@Slf4j
@DubboService(version = "1.0.0", protocol = "dubbo")
@AllArgsConstructor
public class EquipmentFacadeServiceImpl implements EquipmentFacadeService {

    private final EquipmentService equipmentService;

    /**
     * 默认的屏蔽设备
     */
    private static final Long DEFAULT_BLOCK_DEVICE = 0L;

    @Override
    public Long reportEquipment(EquipmentBO equipmentBO) {
        EquipmentReportParam equipmentReportParam = new EquipmentReportParam();
        // Copies the properties that share a name and type with EquipmentReportParam; anything
        // else on the param keeps its default.
        BeanUtils.copyProperties(equipmentBO,equipmentReportParam);
        Message resultMsg = equipmentService.reportEquipment(equipmentReportParam,
                EquipmentReportTypeEnum.ADVERT_REQUEST);
        // A failed report, such as a request refused by the report lock, or a success without a
        // DTO, falls through to 0. That is the same id the service returns for an unknown platform
        // or for no identifiers.
        if (resultMsg.isSuccess()) {
            EquipmentInfoDTO equipmentInfoDTO =  (EquipmentInfoDTO)resultMsg.getParam("resultDTO");
            if (Objects.nonNull(equipmentInfoDTO)) {
                return equipmentInfoDTO.getEquipmentId();
            }
        }
        return DEFAULT_BLOCK_DEVICE;
    }
}
