/*
 * Stands in for the equipment service with fixed answers: each call logs the same message and
 * returns 0, false or an empty list without reading its argument.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.facade;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: EquipmentFacadeServiceMock
 * @Description: 设备服务接口的Mock类
 */
public class EquipmentFacadeServiceMock implements EquipmentFacadeService{

    private static final Logger log = LoggerFactory.getLogger(EquipmentFacadeServiceMock.class);

    @Override
    public Long reportEquipment(EquipmentBO equipmentBO) {
        log.info("调用mock服务");
        // This fallback answers every report with 0 instead of a real value, so callers must
        // handle 0.
        return 0L;
    }

    @Override
    public Boolean judgeNewUser(Long equipmentId) {
        log.info("调用mock服务");
        // Every equipment counts as not new, whatever id is passed, null included.
        return false;
    }

    @Override
    public List<EquipmentAppInfoDTO> queryInstallAppList(Long equipmentId) {
        log.info("调用mock服务");
        // The shared immutable empty list, so callers can iterate it but adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public Long getTrueEquipmentId(Long possibleEquipmentId) {
        log.info("调用mock服务");
        // Gives 0 rather than echoing possibleEquipmentId back.
        return 0L;
    }
}
