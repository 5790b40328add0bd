/*
 * Names the callback event kinds, matching Callback's active, login, payment and cruxBehaviors
 * methods.
 */
package com.zennerix.foundation.config.advert.service.enums;

public enum CallbackEventType {
    /**
     * 激活
     */
    ACTIVE,
    /**
     * 激活后的新增注册
     */
    LOGIN,
    /**
     * 支付审核点钞记录
     */
    PAYMENT,
    /**
     * 其他行为，内容根据具体渠道返回
     */
    CRUX_BEHAVIORS
}
