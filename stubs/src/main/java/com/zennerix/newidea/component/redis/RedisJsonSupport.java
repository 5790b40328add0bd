package com.zennerix.newidea.component.redis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Part of the stand-in for the component library's Redis adapters: the Spring Data Redis template
 * they hand on to, and their values written and read as JSON.
 */
abstract class RedisJsonSupport {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected final StringRedisTemplate redisTemplate;

    protected RedisJsonSupport(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public void expire(KeyGenerator key, long seconds) {
        redisTemplate.expire(key.gen(), seconds, TimeUnit.SECONDS);
    }

    protected String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected <T> T fromJson(String json, Class<T> clazz) {
        try {
            return json == null ? null : MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T> T fromJson(String json, TypeReference<T> typeReference) {
        try {
            return json == null ? null : MAPPER.readValue(json, typeReference);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
