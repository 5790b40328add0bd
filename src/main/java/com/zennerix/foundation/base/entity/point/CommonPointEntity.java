/*
 * Maps rows of t_common_point, each one user behaviour event with its value, version, device type,
 * time string, IP, full request JSON and user id.
 */
package com.zennerix.foundation.base.entity.point;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 用户行为埋点
 */
@Data
@TableName("t_common_point")
public class CommonPointEntity {

    private Long id;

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
     * 事件时间，yyyy-MM-dd HH:mm:ss
     */
    private String ts;

    private String ip;

    /**
     * 整个请求的JSON
     */
    private String data;

    private Long userId;
}
