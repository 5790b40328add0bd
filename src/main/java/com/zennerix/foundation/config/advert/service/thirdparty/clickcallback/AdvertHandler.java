/*
 * Per-source strategy that turns a raw click parameter of type T into the device data to register
 * and the history row to insert. AdvertHandlerProxy indexes implementations by type() and calls
 * both methods for each click.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.clickcallback;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;

/**
 * 广告第三方玩家点击的时候需要进行解析的内容
 */
public interface AdvertHandler<T> {

    /**
     * 设备信息--区分第三方是需要获取IMEI还是androidid以及他的内容是啥，需要在实现方中自己写
     */
    EquipmentBO equipment(T param);

    /**
     * 点击历史的记录数据
     */
    ThirdpartyAdvertClickHistoryEntity history(T param);

    /**
     * 处理的第三方广告类型
     *
     * @return type
     */
    default String type(){
        // Handlers that keep this null default share one null map key in AdvertHandlerProxy, so
        // only the last one registered stays there.
        return null;
    }


}
