/*
 * Reports a device activation to the remote advertising callback service over Dubbo, logging any
 * Exception from the call instead of rethrowing it.
 */
package com.zennerix.foundation.base.integration;

import com.zennerix.foundation.config.advert.facade.service.ThirdpartyAdvertCallbackService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ConfigIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(ConfigIntegrationService.class);

    /**
     * Failfast tries once with no retry; if the remote call fails, Dubbo invokes the named mock
     * class instead, which only logs a warning.
     */
    @DubboReference(protocol = "dubbo", mock = "com.zennerix.foundation.base.integration.fallback.ThridpartyAdvertCallbackServiceMock", cluster = "failfast", version = "1.0.0", lazy = true)
    private ThirdpartyAdvertCallbackService thirdpartyAdvertCallbackService;

    public void active(String equipmentId, Long userId, String srcApp) {
        try {
            thirdpartyAdvertCallbackService.active(equipmentId, userId, srcApp);
        } catch (Exception e) {
            // The exception passed after the three placeholders is logged as a stack trace.
            log.error("调用广告激活回调异常, 设备id:{}, 用户id：{}, srcApp:{}", equipmentId, userId, srcApp, e);
        }
    }
}
