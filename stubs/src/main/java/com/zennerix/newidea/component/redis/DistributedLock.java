package com.zennerix.newidea.component.redis;

import java.time.Duration;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's Redis lock: SET NX with an expiry, so a lock left by a
 * failed holder frees itself.
 */
@Component
public class DistributedLock {

    private static final Duration EXPIRY = Duration.ofSeconds(10);

    private final StringRedisTemplate redisTemplate;

    public DistributedLock(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * False while another holder has the key.
     */
    public boolean lock(String key) {
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, "1", EXPIRY));
    }

    public void unlock(String key) {
        redisTemplate.delete(key);
    }
}
