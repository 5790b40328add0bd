/*
 * Maps rows of t_app_client_channel_info through MyBatis-Plus, each a distribution channel with
 * code, name, contact details and platform; enable 0 marks a row deleted.
 */
package com.zennerix.foundation.base.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * App客户端渠道信息
 */
@Data
@TableName("t_app_client_channel_info")
public class AppClientChannelInfoEntity {

    private Long id;

    /**
     * 平台：1 android，2 ios
     */
    private Integer mobileType;

    /**
     * 渠道code，即chnl
     */
    private String code;

    private String name;

    private String linker;

    private String phone;

    private Integer type;

    private Date createTime;

    private Date modifyTime;

    /**
     * 1 可用，0 已删除
     */
    private Integer enable;
}
