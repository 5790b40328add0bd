package com.zennerix.foundation.config.advert.service.thirdparty.facade;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;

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
}
