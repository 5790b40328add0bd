package com.zennerix.foundation.base.param;

import lombok.Data;

/**
 * 版本检查参数
 */
@Data
public class AppVersionParam {

    /**
     * 应用标识
     */
    private String srcApp;

    /**
     * 平台：1 android，2 ios
     */
    private Integer platform;

    /**
     * 渠道code
     */
    private String chnl;

    /**
     * 客户端当前版本
     */
    private String curVer;
}
