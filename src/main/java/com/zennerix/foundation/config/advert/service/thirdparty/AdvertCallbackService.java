package com.zennerix.foundation.config.advert.service.thirdparty;

import com.zennerix.foundation.config.advert.param.thirdparty.KuaishouClickParam;
import com.zennerix.foundation.config.advert.param.thirdparty.TtAdvertParam;

/**
 * 回调
 *
 */
public interface AdvertCallbackService {
    /**
     * 今日头条点击上报
     */
    void addTtClick(TtAdvertParam param);
    /**
     * 快手点击上报
     */
    void addKuaishouCallback(KuaishouClickParam param);
}
