/*
 * Paging query for app versions, defaulting to page 1 with 10 rows.
 */
package com.zennerix.foundation.base.param.manage;

import lombok.Data;

/**
 * App版本分页查询参数
 */
@Data
public class AppVersionListParam {

    private long pageNum = 1;

    private long pageSize = 10;

    /**
     * 为空时查询所有应用
     */
    private Long appId;
}
