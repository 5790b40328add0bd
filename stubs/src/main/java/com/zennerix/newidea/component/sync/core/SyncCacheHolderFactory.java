package com.zennerix.newidea.component.sync.core;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Stand-in for the component library's cache holder factory. The first holder built for a key
 * makes its cache with the expiry and size given; later ones share it.
 */
public class SyncCacheHolderFactory {

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    /**
     * K is the sub-key type the callers name; the loader is a function of the sub-key text.
     */
    public static class Builder<K, V> {

        private long duration = 5;

        private TimeUnit timeUnit = TimeUnit.MINUTES;

        private long maximumSize = 10000;

        private SyncCacheKey key;

        private Function<String, ? extends V> cacheLoader;

        public Builder<K, V> duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder<K, V> timeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder<K, V> maximumSize(long maximumSize) {
            this.maximumSize = maximumSize;
            return this;
        }

        public Builder<K, V> keyGenerator(SyncCacheKey key) {
            this.key = key;
            return this;
        }

        public Builder<K, V> cacheLoader(Function<String, ? extends V> cacheLoader) {
            this.cacheLoader = cacheLoader;
            return this;
        }

        public CacheHolder build() {
            CacheHolder.CACHES.computeIfAbsent(key, k -> CacheBuilder.newBuilder()
                    .expireAfterWrite(duration, timeUnit).maximumSize(maximumSize).build());
            return new CacheHolder(cacheLoader);
        }
    }
}
