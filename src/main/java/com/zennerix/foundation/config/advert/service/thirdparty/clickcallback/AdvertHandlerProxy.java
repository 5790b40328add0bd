/*
 * Routes a tagged click report to the AdvertHandler registered for its source. The report's
 * enum-name tag selects the handler, and the raw parameter inside the report is passed on to it.
 * The handler map is filled once in the constructor and only read afterwards.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.clickcallback;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.param.thirdparty.AdvertPublicParam;
import com.zennerix.newidea.component.JSON;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 广告第三方点击参数获取统一方法代理类
 */
@Component
public class AdvertHandlerProxy {
    private static final Logger log = LoggerFactory.getLogger(AdvertHandlerProxy.class);
    /**
     * 广告处理方map集合
     */
    private Map<String, AdvertHandler> handlerMap = Maps.newHashMap();

    /**
     * Spring supplies the AdvertHandler beans, and each is stored under its type(). A later
     * handler with the same type replaces an earlier one, and a null or empty list leaves the map
     * empty, so every lookup then fails.
     */
    @Autowired
    public AdvertHandlerProxy(List<AdvertHandler> handlerList) {
        if (!CollectionUtils.isEmpty(handlerList)) {
            handlerList.forEach(handler -> handlerMap.put(handler.type(), handler));
        }
    }

    /**
     * 设备信息--区分第三方是需要获取IMEI还是androidid以及他的内容是啥，需要在实现方中自己写
     */
    EquipmentBO equipment(AdvertPublicParam param) {
        // The key is the enum name set by AdvertCallbackServiceImpl; for example "KUAISHOU_CLICK"
        // selects the handler whose type() returns that string.
        AdvertHandler advertHandler = handlerMap.get(param.getThridpartyAdvertEnum());
        if (advertHandler == null) {
            log.error("未配置第三方回调具体操作，默认不处理，param：{}", JSON.toJSONString(param));
            return null;
        }
        return advertHandler.equipment(param.getParam());
    }

    /**
     * 点击历史的记录数据
     */
    ThirdpartyAdvertClickHistoryEntity history(AdvertPublicParam param) {
        // The handler is looked up again rather than passed from equipment(), and both calls for
        // one click get the same handler because the map never changes after construction.
        AdvertHandler advertHandler = handlerMap.get(param.getThridpartyAdvertEnum());
        if (advertHandler == null) {
            log.error("未配置第三方回调具体操作，默认不处理，param：{}", JSON.toJSONString(param));
            return null;
        }
        return advertHandler.history(param.getParam());
    }
}
