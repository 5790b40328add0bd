/*
 * Per-platform hooks, each given a stored click history record when a conversion event happens.
 * Activation, registration and payment must be implemented, while next-day retention and other
 * behaviours default to doing nothing.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;

/**
 * 广告回调接口
 *
 */
public interface Callback {
    /**
     * 激活
     */
    void active(ThirdpartyAdvertClickHistoryEntity click);

    /**
     * 注册
     */
    void login(ThirdpartyAdvertClickHistoryEntity click);

    /**
     * 支付点钞
     */
    void payment(ThirdpartyAdvertClickHistoryEntity click);

    /**
     * 激活后次日留存
     */
    default void nextDayLeft(ThirdpartyAdvertClickHistoryEntity click) {

    }

    /**
     * 其他行为埋点
     */
    default void cruxBehaviors(ThirdpartyAdvertClickHistoryEntity click) {

    }

    /**
     * 广告来源枚举
     *
     * @return 枚举
     */
    default ThridpartyAdvertEnum platform() {
        // A null result means the implementation is tied to no advert source.
        return null;
    }
}
