/*
 * Request for a business domain by source app and scene name.
 */
package com.zennerix.foundation.base.facade.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 获取业务域名参数
 */
@Data
public class DomainFetchParam implements Serializable {

    private String srcApp;

    /**
     * DomainSceneEnum的名称
     */
    private String scene;
}
