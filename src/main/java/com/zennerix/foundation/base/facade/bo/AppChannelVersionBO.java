/*
 * Carries the update offered to a client: version number, title, release text, download link and
 * whether the update is forced.
 */
package com.zennerix.foundation.base.facade.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 版本升级信息
 */
@Data
public class AppChannelVersionBO implements Serializable {

    private String version;

    private String title;

    private String content;

    private String downloadLink;

    /**
     * 1 强制更新，0 提醒更新
     */
    private Byte isForce;
}
