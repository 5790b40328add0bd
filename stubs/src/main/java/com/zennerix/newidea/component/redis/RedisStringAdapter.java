package com.zennerix.newidea.component.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's Redis string adapter: values as JSON.
 */
@Component
public class RedisStringAdapter extends RedisJsonSupport {

    public RedisStringAdapter(StringRedisTemplate redisTemplate) {
        super(redisTemplate);
    }

    public <T> T get(KeyGenerator key, Class<T> clazz) {
        return fromJson(redisTemplate.opsForValue().get(key.gen()), clazz);
    }

    public void set(KeyGenerator key, Object value, long seconds) {
        redisTemplate.opsForValue().set(key.gen(), toJson(value), seconds, TimeUnit.SECONDS);
    }
}
