/*
 * Reports an event for a stored click by sending a GET to the callback URL that the ad platform
 * supplied, with the event parameters appended. Subclasses choose the code for each event and may
 * extend eventParams. A failed call is only logged.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.callback.impl;

import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.service.thirdparty.callback.Callback;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;

/**
 * 调用点击带来的广告平台回调地址，附带平台的事件类型；调用失败只记录日志
 */
public abstract class AbstractUrlCallback implements Callback {
    private static final Logger log = LoggerFactory.getLogger(AbstractUrlCallback.class);

    private final RestTemplate restTemplate = new RestTemplate();

    protected void callback(ThirdpartyAdvertClickHistoryEntity click, int eventType) {
        // Uses & when the URL already has a query, so cb?x=1 with event 0 becomes
        // cb?x=1&event_type=0.
        String url = click.getCallbackUrl() + (click.getCallbackUrl().contains("?") ? "&" : "?") + eventParams(eventType);
        try {
            restTemplate.getForObject(URI.create(url), String.class);
            log.info("广告平台回调成功：{}", url);
        } catch (Exception e) {
            log.error("广告平台回调失败：{}", url, e);
        }
    }

    /**
     * 回调地址上附加的事件参数
     */
    protected String eventParams(int eventType) {
        return "event_type=" + eventType;
    }
}
