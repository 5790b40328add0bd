/*
 * Maps rows of t_base_domain_publish: a final domain published for a scene and view scene,
 * optionally limited to one srcApp, with an enable flag.
 */
package com.zennerix.foundation.base.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 已发布的域名
 */
@Data
@TableName("t_base_domain_publish")
public class BaseDomainPublishEntity {

    private Long id;

    /**
     * 应用，为空时所有应用可用
     */
    private String srcApp;

    /**
     * DomainSceneEnum的名称
     */
    private String scene;

    /**
     * DomainViewSceneEnum的名称
     */
    private String viewScene;

    private String finalDomain;

    private Integer enable;
}
