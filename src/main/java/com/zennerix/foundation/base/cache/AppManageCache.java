/*
 * Invalidates cached app request info in both tiers: each call removes the Redis hash data first
 * and then sends an evict or clear command for the local cache under APP_VERSION_CACHE_KEY.
 */
package com.zennerix.foundation.base.cache;

import com.zennerix.foundation.base.constants.BaseCacheKeyConstant;
import com.zennerix.foundation.base.constants.BaseRedisKeyConstant;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.sync.core.CacheHolder;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * <p>
 *   App请求信息缓存
 * </p>
 */
@Component
@AllArgsConstructor
public class AppManageCache {

  private RedisHashMapAdapter redisHashMapAdapter;

  private CacheHolder cacheHolder;


  /**
   * 清理cache，删除redis中的缓存并通知清除本地缓存
   * @param appKey
   */
  public void clearCache(String appKey, String chnl, int platform){
    redisHashMapAdapter.remove(BaseRedisKeyConstant.BASE_APPVERSION_APPKEY.copy(), new String[]{appKey});
    // The local cache key joins appKey, platform and chnl with '#', e.g. appKey 'a', platform 1,
    // chnl 'x' gives 'a#1#x', while the Redis hash field is appKey alone.
    cacheHolder.sendEvictCmd(
            BaseCacheKeyConstant.APP_VERSION_CACHE_KEY,
            new String[]{appKey + "#" + platform + "#" + chnl});
  }

  /**
   * 清理所有App请求信息缓存---redis里面的缓存
   */
  public void clearAllCache(){
    redisHashMapAdapter.remove(BaseRedisKeyConstant.BASE_APPVERSION_APPKEY.copy());
    cacheHolder.sendClearCmd(BaseCacheKeyConstant.APP_VERSION_CACHE_KEY);
  }
}
