/*
 * One published domain for a scene and a view scene, optionally tied to one app.
 */
package com.zennerix.foundation.base.vo;

import lombok.Data;

/**
 * 可用域名
 */
@Data
public class DomainInfoVo {

    /**
     * 为空时所有应用可用
     */
    private String srcApp;

    private String scene;

    private String viewScene;

    private String finalDomain;
}
