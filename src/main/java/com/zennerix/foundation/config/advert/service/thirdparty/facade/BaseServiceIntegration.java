/*
 * Holds a lazily connected Dubbo client for EquipmentFacadeService, set to fail fast on the first
 * failed call and to fall back to a mock class, and exposes it to other beans.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.facade;

import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * @ClassName: BaseServiceIntegration
 * @Description: 基础信息服务集成类
 */
@Service
public class BaseServiceIntegration {

    /**
     * 上报设备信息
     */
    @DubboReference(
            version = "1.0.0",
            protocol = "dubbo",
            lazy = true,
            cluster = "failfast",
            mock = "com.zennerix.foundation.config.advert.service.thirdparty.facade.EquipmentFacadeServiceMock"
    )
    private EquipmentFacadeService equipmentFacadeService;

    /**
     * Returns the injected proxy; with lazy = true the connection is opened on first use rather
     * than at startup.
     */
    public EquipmentFacadeService getEquipmentFacadeService() {
        return equipmentFacadeService;
    }

}
