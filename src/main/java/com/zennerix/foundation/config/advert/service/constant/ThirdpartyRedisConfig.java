/*
 * Redis key generators for the third-party advert features, each built under the "thirdparty"
 * namespace. AdvertCallbackServiceImpl uses ADVERT_CLICK_CACHE as a set of equipment ids, so it
 * can tell a repeated click report from a first one. The other keys follow the same namespace with
 * their own suffix.
 */
package com.zennerix.foundation.config.advert.service.constant;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

/**
 * Redis配置参数
 *
 */
public class ThirdpartyRedisConfig {

    /**
     * 积分商城商品
     */
    public static KeyGenerator POINTS_MALL_KEY = DefaultKeyGenerator.build("thirdparty", "pointsMall");
    /**
     * 第三方广告进行点击记录--set集合，存的是一个equipmentId
     */
    public static KeyGenerator ADVERT_CLICK_CACHE = DefaultKeyGenerator.build("thirdparty", "advert", "callback");
    /**
     * 表单上报记录--set集合，存的是一个equipmentId
     */
    public static KeyGenerator ADVERT_FORM_CLICK_CACHE = DefaultKeyGenerator.build("thirdparty", "advert", "clickform");
    /**
     * 第三方广告进行事件监控记录--set 集合，存的是一个设备号
     */
    public static KeyGenerator ADVERT_EVENT_CALLBACK_CACHE = DefaultKeyGenerator.build("thirdparty", "advert", "events");
    /**
     * 第三方广告激活并当天注册
     */
    public static KeyGenerator ADVERT_ACTIVE_CACHE = DefaultKeyGenerator.build("thirdparty", "advert", "active");
    /**
     * 第三方广告激活后次日留存
     */
    public static KeyGenerator ADVERT_NEXT_DAY_LEFT_CACHE = DefaultKeyGenerator.build("thirdparty", "advert", "next_day");

    /**
     * 分裂通接入的access token
     */
    public static KeyGenerator ADVERT_FENSITONG_ACCESS_TOKEN = DefaultKeyGenerator.build("thirdparty", "advert", "fst_access_token");
    /**
     * 分裂通接入的refresh token
     */
    public static KeyGenerator ADVERT_FENSITONG_REFRESH_TOKEN = DefaultKeyGenerator.build("thirdparty", "advert", "fst_refresh_token");

    /**
     * The private constructor blocks instances, so the keys are only reached as static fields.
     */
    private ThirdpartyRedisConfig() {
    }
}
