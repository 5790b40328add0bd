/*
 * Maps each click event to the event_type code that the KUAISHOU_CLICK platform expects: 1, 2, 3
 * or 7. It also adds event_time to the callback query. Its platform() name is what AdvertCallback
 * matches against a click's type.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback.impl;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;

import org.springframework.stereotype.Component;

/**
 * 快手回调：event_type 1 激活，2 注册，3 付费，7 次日留存，event_time 为毫秒时间戳
 */
@Component
public class KuaishouCallback extends AbstractUrlCallback {

    @Override
    public void active(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 1);
    }

    @Override
    public void login(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 2);
    }

    @Override
    public void payment(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 3);
    }

    @Override
    public void nextDayLeft(ThirdpartyAdvertClickHistoryEntity click) {
        callback(click, 7);
    }

    @Override
    protected String eventParams(int eventType) {
        // The time is taken when the callback is sent, not at the click, so activation sends
        // event_type=1 followed by the current millisecond time.
        return super.eventParams(eventType) + "&event_time=" + System.currentTimeMillis();
    }

    @Override
    public ThridpartyAdvertEnum platform() {
        return ThridpartyAdvertEnum.KUAISHOU_CLICK;
    }
}
