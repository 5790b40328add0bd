/*
 * No-op Callback: every event method ignores the click, including the inherited nextDayLeft and
 * cruxBehaviors defaults, and platform() reports no source.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback.impl;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;
import com.zennerix.foundation.config.advert.service.thirdparty.callback.Callback;

/**
 * 默认广告回调方式--啥也不干
 */
public class DefaultCallback implements Callback {

    @Override
    public void active(ThirdpartyAdvertClickHistoryEntity click) {

    }

    @Override
    public void login(ThirdpartyAdvertClickHistoryEntity click) {

    }

    @Override
    public void payment(ThirdpartyAdvertClickHistoryEntity click) {

    }

    @Override
    public ThridpartyAdvertEnum platform() {
        // Returns null, the same as the interface default, so this callback matches no
        // ThridpartyAdvertEnum constant.
        return null;
    }
}
