package com.zennerix.newidea.component.redis;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's Redis hash adapter: fields as text, values as JSON.
 */
@Component
public class RedisHashMapAdapter extends RedisJsonSupport {

    public RedisHashMapAdapter(StringRedisTemplate redisTemplate) {
        super(redisTemplate);
    }

    public <T> T get(KeyGenerator key, Object field, Class<T> clazz) {
        return fromJson(hashValue(key, field), clazz);
    }

    public <T> T get(KeyGenerator key, Object field, TypeReference<T> typeReference) {
        return fromJson(hashValue(key, field), typeReference);
    }

    public void put(KeyGenerator key, Object field, Object value) {
        redisTemplate.opsForHash().put(key.gen(), String.valueOf(field), toJson(value));
    }

    public void putAll(KeyGenerator key, Map<?, ?> values) {
        Map<String, String> hash = new LinkedHashMap<>();
        values.forEach((field, value) -> hash.put(String.valueOf(field), toJson(value)));
        redisTemplate.opsForHash().putAll(key.gen(), hash);
    }

    public <T> Map<String, T> entries(KeyGenerator key, Class<T> clazz) {
        Map<String, T> result = new LinkedHashMap<>();
        redisTemplate.opsForHash().entries(key.gen())
                .forEach((field, value) -> result.put((String) field, fromJson((String) value, clazz)));
        return result;
    }

    public void remove(KeyGenerator key) {
        redisTemplate.delete(key.gen());
    }

    public void remove(KeyGenerator key, String[] fields) {
        redisTemplate.opsForHash().delete(key.gen(), (Object[]) fields);
    }

    private String hashValue(KeyGenerator key, Object field) {
        return (String) redisTemplate.opsForHash().get(key.gen(), String.valueOf(field));
    }
}
