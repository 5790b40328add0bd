/*
 * Serves as the Dubbo mock for the advertising callback reference: on a failed remote activation
 * call it only logs a warning with device, user and source app, and throws nothing.
 */
package com.zennerix.foundation.base.integration.fallback;

import com.zennerix.foundation.config.advert.facade.service.ThirdpartyAdvertCallbackService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThridpartyAdvertCallbackServiceMock implements ThirdpartyAdvertCallbackService {
    private static final Logger log = LoggerFactory.getLogger(ThridpartyAdvertCallbackServiceMock.class);

    @Override
    public void active(String equipmentId, Long userId, String srcApp) {
        log.warn("上报激活事件失败，设备id：{}, 用户id：{}, srcApp：{}", equipmentId, userId, srcApp);
    }
}
