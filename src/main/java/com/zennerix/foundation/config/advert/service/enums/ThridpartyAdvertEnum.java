/*
 * Lists the advert sources. AdvertCallbackServiceImpl tags each click report with a constant's
 * name(), and AdvertHandlerProxy matches that string against each handler's type() value.
 */
package com.zennerix.foundation.config.advert.service.enums;

/**
 * 第三方广告类型
 *
 */
public enum ThridpartyAdvertEnum {
    /**
     * 趣头条
     */
    QTT,
    QTT_FORM,
    /**
     * 头条
     */
    TT,
    TT_FORM,
    /**
     * 快手
     */
    KUAISHOU_FORM,
    KUAISHOU_CLICK,
    BXM,
    BXM_FORM,
    BXM_CLICK,
    /**
     * 推啊
     */
    TUIA_FORM,
    /**
     * 斗盟
     */
    DOUMENG_FORM,
    /**
     * 分撕通
     */
    FENSITONG_FORM,
    /**
     * 360
     */
    ADVERT_360,
}
