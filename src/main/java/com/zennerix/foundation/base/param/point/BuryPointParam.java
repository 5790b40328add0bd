/*
 * Carries one user-behaviour tracking event; ts must be numeric milliseconds, because
 * BuryPointTest shows that a non-numeric ts is refused.
 */
package com.zennerix.foundation.base.param.point;

import lombok.Data;

/**
 * 用户行为埋点参数
 */
@Data
public class BuryPointParam {

    /**
     * 事件
     */
    private String e;

    /**
     * 事件值
     */
    private String ev;

    /**
     * 版本
     */
    private String v;

    /**
     * 设备类型
     */
    private String dtype;

    /**
     * 事件时间，毫秒时间戳
     */
    private String ts;

    private String ip;

    private Long uid;
}
