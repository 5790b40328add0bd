/*
 * Routes the activation and next-day-retention events of a stored click to the Callback bean whose
 * platform name equals the click's type. Spring passes every Callback bean to the constructor,
 * which indexes them by enum name. A click whose type has no matching bean, or is null, goes to
 * one shared DefaultCallback. For example, a click of type TT reaches TtCallback.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.thirdparty.callback.impl.DefaultCallback;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 按点击的广告类型分发回调，未配置的类型交给DefaultCallback
 */
@Component
public class AdvertCallback {

    private static final Callback DEFAULT_CALLBACK = new DefaultCallback();

    /**
     * 广告类型与回调方式
     */
    private final Map<String, Callback> callbackMap = Maps.newHashMap();

    public AdvertCallback(List<Callback> callbackList) {
        // If two beans report the same platform, the one put last replaces the earlier one in this
        // HashMap.
        callbackList.forEach(callback -> callbackMap.put(callback.platform().name(), callback));
    }

    /**
     * 激活
     */
    public void active(ThirdpartyAdvertClickHistoryEntity click) {
        getCallback(click).active(click);
    }

    /**
     * 激活后次日留存
     */
    public void nextDayLeft(ThirdpartyAdvertClickHistoryEntity click) {
        getCallback(click).nextDayLeft(click);
    }

    private Callback getCallback(ThirdpartyAdvertClickHistoryEntity click) {
        return callbackMap.getOrDefault(click.getType(), DEFAULT_CALLBACK);
    }
}
