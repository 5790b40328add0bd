/*
 * Supplies the full list of available domains through a sync cache holder. getAllAvailableDomain
 * asks the holder built by getCacheHolder for the single 'all' entry, and on a miss the holder
 * calls loadAvailableDomainList, which reads the list through the mapper. The holder is set with a
 * 30-minute duration, so changes to the domain data show up only after the cached entry times out.
 */
package com.zennerix.foundation.base.cache;

import com.zennerix.foundation.base.constants.BaseCacheKeyConstant;
import com.zennerix.foundation.base.mapper.BaseDomainPublishMapper;
import com.zennerix.foundation.base.vo.DomainInfoVo;
import com.zennerix.newidea.component.sync.core.CacheHolder;
import com.zennerix.newidea.component.sync.core.SyncCacheHolderFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 域名的cache，全部可用域名缓存在同一个key下。
 * 采用的cacheHolder方式来处理
 * </p>
 */
@Component
@AllArgsConstructor
@Slf4j
public class DomainCache {
    private BaseDomainPublishMapper baseDomainPublishMapper;

    /**
     * Every lookup uses this one key, so the whole domain list is cached as a single value instead
     * of one entry per domain.
     */
    private static String ALL_CACHE = "all";

    /**
     * 读取Constant里面的DOMAIN_CACHE_KEY动态域名更新、这个通过超时来更新
     * @return
     */
    private CacheHolder getCacheHolder() {
        return SyncCacheHolderFactory.<String, List<DomainInfoVo>>builder()
                .cacheLoader(this::loadAvailableDomainList)
                .keyGenerator(BaseCacheKeyConstant.DOMAIN_CACHE_KEY)
                .timeUnit(TimeUnit.MINUTES)
                .duration(30L)
                .maximumSize(1000L)
                .build();
    }

    /**
     * 加载有效的域名列表
     * @param param
     * @return
     */
    private List<DomainInfoVo> loadAvailableDomainList(String param) {
        if(log.isDebugEnabled()){
            log.info("加载可用域名信息");
        }
        // The param key is not used, so any key loads the same full list of available domains.
        return baseDomainPublishMapper.selectAvailableDomainList();
    }

    /**
     * 获取全部的域名缓存、 里面包含场景的信息
     * @return
     */
    public List<DomainInfoVo> getAllAvailableDomain(){
        return getCacheHolder().get(BaseCacheKeyConstant.DOMAIN_CACHE_KEY, ALL_CACHE);
    }
}
