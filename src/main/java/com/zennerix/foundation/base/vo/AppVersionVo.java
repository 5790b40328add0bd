/*
 * A version row joined with its app's key and name and with its channel's code and platform.
 * isForce is a primitive int, so an unset value reads as 0.
 */
package com.zennerix.foundation.base.vo;

import lombok.Data;

/**
 * 某个渠道上的App版本，缓存于redis与本地
 */
@Data
public class AppVersionVo {

    private Long id;

    private String appKey;

    private String appName;

    private String channelIds;

    private String version;

    private String title;

    private String content;

    private String downloadLink;

    /**
     * VersionForceEnums的state
     */
    private int isForce;

    private Integer status;

    private Integer enable;

    private String forceVersion;

    private String extendOperate;

    /**
     * 渠道的平台
     */
    private Integer mobileType;

    /**
     * 渠道code
     */
    private String code;
}
