/*
 * Service contract with one operation that takes a device identifier, a user ID and a source-app
 * string.
 */
package com.zennerix.foundation.config.advert.facade.service;

public interface ThirdpartyAdvertCallbackService {

    /**
     * 设备激活，回调该设备点击的广告平台
     */
    void active(String equipmentId, Long userId, String srcApp);
}
