/*
 * Maps rows of t_app_client_info through MyBatis-Plus, each a client app with its key, name,
 * platform and contact; enable 0 marks it deleted.
 */
package com.zennerix.foundation.base.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * App客户端信息
 */
@Data
@TableName("t_app_client_info")
public class AppClientInfoEntity {

    private Long id;

    /**
     * 应用标识，即srcApp
     */
    private String appKey;

    private String appName;

    /**
     * 平台：1 android，2 ios
     */
    private Integer mobileType;

    private String linker;

    private String phone;

    private Date createTime;

    private Date modifyTime;

    /**
     * 1 可用，0 已删除
     */
    private Integer enable;
}
