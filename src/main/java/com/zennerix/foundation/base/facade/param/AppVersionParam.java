/*
 * Version-check request carrying the source app, platform code, channel code and the client's
 * current version.
 */
package com.zennerix.foundation.base.facade.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 版本检查参数
 */
@Data
public class AppVersionParam implements Serializable {

    private String srcApp;

    /**
     * 平台：1 android，2 ios
     */
    private Integer platform;

    private String chnl;

    /**
     * 客户端当前版本
     */
    private String curVer;
}
