/*
 * Holds the sync cache keys used by the cache classes for app version info and the domain list.
 */
package com.zennerix.foundation.base.constants;

import com.zennerix.newidea.component.sync.key.SyncCacheKey;

/**
 * 基础常量：缓存相关Key
 */
public class BaseCacheKeyConstant {
  public static SyncCacheKey APP_VERSION_CACHE_KEY = new SyncCacheKey("app", "version");
  public static SyncCacheKey DOMAIN_CACHE_KEY = new SyncCacheKey("base", "domain");
}
