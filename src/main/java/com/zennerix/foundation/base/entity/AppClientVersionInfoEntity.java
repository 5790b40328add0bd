/*
 * Maps rows of t_app_client_version_info through MyBatis-Plus, each a release of one app, given by
 * appId, with upgrade text, link, force flag and target channels. appKey and appName are marked
 * exist = false, so they are not columns and are never read or written by the mapper; whoever
 * builds the object must fill them from the app table.
 */
package com.zennerix.foundation.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * App版本信息
 */
@Data
@TableName("t_app_client_version_info")
public class AppClientVersionInfoEntity {

    private Long id;

    /**
     * 应用标识，来自应用表
     */
    @TableField(exist = false)
    private String appKey;

    /**
     * 应用名称，来自应用表
     */
    @TableField(exist = false)
    private String appName;

    private Long appId;

    /**
     * 渠道id，以逗号分隔，如 1,2
     */
    private String channelIds;

    private String version;

    private String title;

    private String content;

    private String downloadLink;

    /**
     * 1 强制更新，0 提醒更新
     */
    private Integer isForce;

    /**
     * 1 提审中
     */
    private Integer status;

    private Integer enable;

    /**
     * 高于此版本的强制更新改为提醒更新
     */
    private String forceVersion;

    private String extendOperate;

    private Date createTime;

    private Date modifyTime;
}
