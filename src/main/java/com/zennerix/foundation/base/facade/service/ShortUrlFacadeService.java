package com.zennerix.foundation.base.facade.service;

import java.util.concurrent.TimeUnit;

/**
 * 短链接服务
 */
public interface ShortUrlFacadeService {

    /**
     * 生成短链接，默认30天有效
     */
    String generator(String sourceUrl);

    /**
     * 生成短链接，指定有效期
     */
    String generator(String sourceUrl, long time, TimeUnit timeUnit);

    /**
     * 短链接码对应的源地址，已过期或不存在时为null
     */
    String get(String code);

    /**
     * 重新设置短链接的有效期
     */
    String touch(String code, long time, TimeUnit timeUnit);
}
