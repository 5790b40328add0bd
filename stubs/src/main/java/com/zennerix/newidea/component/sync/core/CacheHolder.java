package com.zennerix.newidea.component.sync.core;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;
import com.google.common.cache.Cache;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's cache holder: one local cache for each SyncCacheKey,
 * shared by every holder, whose loader fills what is missing. The evict and clear commands act on
 * this process's cache alone.
 */
@Component
public class CacheHolder {

    static final Map<SyncCacheKey, Cache<String, Object>> CACHES = new ConcurrentHashMap<>();

    private final Function<String, ?> cacheLoader;

    public CacheHolder() {
        this(null);
    }

    CacheHolder(Function<String, ?> cacheLoader) {
        this.cacheLoader = cacheLoader;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(SyncCacheKey key, String subKey) {
        try {
            return (T) CACHES.get(key).get(subKey, () -> cacheLoader.apply(subKey));
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    public void sendEvictCmd(SyncCacheKey key, String[] subKeys) {
        Cache<String, Object> cache = CACHES.get(key);
        if (cache != null) {
            cache.invalidateAll(Arrays.asList(subKeys));
        }
    }

    public void sendClearCmd(SyncCacheKey key) {
        Cache<String, Object> cache = CACHES.get(key);
        if (cache != null) {
            cache.invalidateAll();
        }
    }
}
