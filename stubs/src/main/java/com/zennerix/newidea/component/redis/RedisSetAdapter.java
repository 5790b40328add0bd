package com.zennerix.newidea.component.redis;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's Redis set adapter: members as text, so a Long and its
 * String are the same member.
 */
@Component
public class RedisSetAdapter extends RedisJsonSupport {

    public RedisSetAdapter(StringRedisTemplate redisTemplate) {
        super(redisTemplate);
    }

    public void add(KeyGenerator key, Object member) {
        redisTemplate.opsForSet().add(key.gen(), String.valueOf(member));
    }

    public boolean exists(KeyGenerator key, Object member) {
        return Boolean.TRUE.equals(redisTemplate.opsForSet().isMember(key.gen(), String.valueOf(member)));
    }
}
