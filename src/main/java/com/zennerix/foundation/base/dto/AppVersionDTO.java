/*
 * Carries an app's upgrade details: version, title, text, download link and force flag.
 */
package com.zennerix.foundation.base.dto;

import lombok.Data;

/**
 * 版本升级信息
 */
@Data
public class AppVersionDTO {

    private String version;

    private String title;

    private String content;

    private String downloadLink;

    /**
     * 是否强制更新
     */
    private Byte isForce;
}
