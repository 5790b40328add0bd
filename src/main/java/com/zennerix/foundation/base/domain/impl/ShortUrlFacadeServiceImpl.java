/*
 * Creates and resolves short links stored in Redis. generator maps a source URL to a hex code key
 * under SHORT_URL_KEY with an expiry and returns the short domain plus '/t/' and the code; get
 * reads the source URL back from a code, and touch renews the expiry of an existing code. All
 * three build the key the same way, by copying SHORT_URL_KEY and appending the code.
 */
package com.zennerix.foundation.base.domain.impl;

import com.zennerix.foundation.base.constants.BaseRedisKeyConstant;
import com.zennerix.foundation.base.facade.service.DomainFacadeService;
import com.zennerix.foundation.base.facade.service.ShortUrlFacadeService;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisStringAdapter;

import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboService;

/**
 * <p>
 * 短链接的操作接口实现
 * </p>
 */
@DubboService(version = "1.0.0", protocol = "dubbo")
@Slf4j
@AllArgsConstructor
public class ShortUrlFacadeServiceImpl implements ShortUrlFacadeService {

    private RedisStringAdapter redisStringAdapter;

    private DomainFacadeService domainFacadeService;

    /**
     * 生成短链接，默认使用30天的有效期
     * @param sourceUrl
     * @return
     */
    public String generator(String sourceUrl) {
        // 默认为30天的有效期
        return generator(sourceUrl, 30L, TimeUnit.DAYS);
    }

    /**
     * 生成短链接，支持自定义有效期
     * @param sourceUrl
     * @param time
     * @param timeUnit
     * @return
     */
    public String generator(String sourceUrl, long time, TimeUnit timeUnit) {
        // 短链接码为源地址hashCode的16进制表示
        String shortCode = Integer.toHexString(sourceUrl.hashCode());
        // The expiry is converted with timeUnit.toSeconds when the value is stored, so the 30-day
        // default of the one-argument overload becomes 2592000 seconds.
        KeyGenerator key = BaseRedisKeyConstant.SHORT_URL_KEY.copy()
                .appendKey(shortCode);
        // 短链接码已被其他源地址占用时，重新计算短链接码，不覆盖已有的短链接
        String existUrl = redisStringAdapter.get(key, String.class);
        int attempt = 0;
        // Loops while the code is held by a different URL; a free key, or one already holding this
        // same URL, is reused, so generating the same URL again gives the same code and refreshes
        // its expiry. Each retry hashes the URL with '#' and the attempt number appended, '#1'
        // first, then '#2'.
        while (existUrl != null && !existUrl.equals(sourceUrl)) {
            attempt++;
            shortCode = Integer.toHexString((sourceUrl + "#" + attempt).hashCode());
            key = BaseRedisKeyConstant.SHORT_URL_KEY.copy()
                    .appendKey(shortCode);
            existUrl = redisStringAdapter.get(key, String.class);
        }
        // 按指定有效期存储源地址
        redisStringAdapter.set(key, sourceUrl, timeUnit.toSeconds(time));
        // 公共短链接
        return domainFacadeService.getShortDomain() + "/t/" + shortCode;
    }

    public String get(String code) {
        KeyGenerator key = BaseRedisKeyConstant.SHORT_URL_KEY.copy()
                .appendKey(code);
        // A null result means the code is unknown or has expired; it is returned to the caller as
        // is.
        String sourceUrl = redisStringAdapter.get(key, String.class);
        if (sourceUrl == null){
            log.info("[{}]对应的短链接已过期或不存在", code);
        }
        return sourceUrl;
    }

    public String touch(String code, long time, TimeUnit timeUnit) {
        // 短链接存在时重新设置有效期
        KeyGenerator key = BaseRedisKeyConstant.SHORT_URL_KEY.copy()
                .appendKey(code);
        String sourceUrl = redisStringAdapter.get(key, String.class);
        if (null == sourceUrl){
            log.info("[{}]对应的短链接已过期或不存在", code);
        }else {
            // Only the expiry changes; the stored source URL is left as it is.
            redisStringAdapter.expire(key, timeUnit.toSeconds(time));
        }
        return sourceUrl;
    }
}
