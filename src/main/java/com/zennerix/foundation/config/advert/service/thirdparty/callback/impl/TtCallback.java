/*
 * Maps each click event to the event_type code that the TT platform expects: 0, 1, 2 or 6. The
 * code goes out through the base class's GET to the click's callback URL. Unlike KuaishouCallback,
 * it sends only event_type, with no event time.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback.impl;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;

import org.springframework.stereotype.Component;

/**
 * 今日头条回调：event_type 0 激活，1 注册，2 付费，6 次日留存
 */
@Component
public class TtCallback extends AbstractUrlCallback {

    @Override
    public void active(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 0);
    }

    @Override
    public void login(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 1);
    }

    @Override
    public void payment(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 2);
    }

    @Override
    public void nextDayLeft(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 6);
    }

    @Override
    public ThridpartyAdvertEnum platform() {
        return ThridpartyAdvertEnum.TT;
    }
}
