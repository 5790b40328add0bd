/*
 * Answers client version checks: given an app key, platform, channel and current version, it
 * returns the newest higher version. It also reports an audit status for the current version. Data
 * flows from the database into a Redis hash keyed by app key, where each version is expanded into
 * one entry per channel. From there it goes through a five-minute cache keyed by
 * "srcApp#platform#chnl". The loader setVersionCacheInfo parses that key back into a param, so
 * callers and loader must agree on the key format.
 */
package com.zennerix.foundation.base.appversion.impl;

import com.zennerix.foundation.base.appversion.AppVersionService;
import com.zennerix.foundation.base.constants.BaseCacheKeyConstant;
import com.zennerix.foundation.base.constants.BaseRedisKeyConstant;
import com.zennerix.foundation.base.constants.enums.VersionForceEnums;
import com.zennerix.foundation.base.coverter.AppVersionCovert;
import com.zennerix.foundation.base.dto.AppVersionDTO;
import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;
import com.zennerix.foundation.base.mapper.AppClientVersionInfoMapper;
import com.zennerix.foundation.base.param.AppVersionParam;
import com.zennerix.foundation.base.vo.AppVersionVo;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.sync.core.CacheHolder;
import com.zennerix.newidea.component.sync.core.SyncCacheHolderFactory;
import com.zennerix.newidea.component.tools.StringUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 版本升级信息对外提供方法
 *
 */

@Service
@AllArgsConstructor
public class AppVersionServiceImpl implements AppVersionService {

    private AppClientVersionInfoMapper appClientVersionInfoMapper;

    private AppVersionChannel appVersionChannel;

    private RedisHashMapAdapter redisHashMapAdapter;

    /**
     * A new holder is built on each call with the same key, duration and loader settings.
     */
    private CacheHolder getCacheHolder() {
        return SyncCacheHolderFactory.builder()
                .duration(5).timeUnit(TimeUnit.MINUTES)
                .keyGenerator(BaseCacheKeyConstant.APP_VERSION_CACHE_KEY)
                .cacheLoader(this::setVersionCacheInfo)
                .build();
    }

    /**
     * 接口检查版本信息
     */
    @Override
    public AppVersionDTO getAppVersionInfo(AppVersionParam appVersionParam) {
        // The sub key must follow srcApp#platform#chnl with a numeric platform, because
        // setVersionCacheInfo splits it on "#" and parses the second part as an int.
        String subKey = appVersionParam.getSrcApp() + "#" + appVersionParam.getPlatform() + "#" + appVersionParam.getChnl();
        List<AppVersionVo> appVersionVoList = getCacheHolder().get(BaseCacheKeyConstant.APP_VERSION_CACHE_KEY, subKey);
        if (CollectionUtils.isEmpty(appVersionVoList)) {
            return null;
        }

        // Keeps versions where compareVersion(curVer, version) < 0, and max returns the highest of
        // them. For example, a client on 1.2.0 offered 1.3.0 and 1.4.0 gets 1.4.0.
        Optional<AppVersionVo> optionalAppVersionVo = appVersionVoList.stream()
                .filter(appVersionVo -> StringUtils.compareVersion(appVersionParam.getCurVer(), appVersionVo.getVersion()) < 0)
                .max((p1, p2) -> StringUtils.compareVersion(p1.getVersion(), p2.getVersion()))
                // A copy, so the flag set below stays out of the cached entry shared by all callers.
                .map(cached -> {
                    AppVersionVo copy = new AppVersionVo();
                    BeanUtils.copyProperties(cached, copy);
                    return copy;
                });
        if (optionalAppVersionVo.isPresent()) {
            AppVersionVo appVersionVo = optionalAppVersionVo.get();
            if (Objects.equals(appVersionVo.getIsForce(), VersionForceEnums.FORCE_UPDATE.getState())) {
                // A forced update stays forced only for clients at or below forceVersion: with
                // forceVersion 1.1.0, a client on 1.2.0 is downgraded to REMING_UPDATE, while one
                // on 1.0.0 or 1.1.0 keeps FORCE_UPDATE.
                if (StringUtils.compareVersion(appVersionParam.getCurVer(), appVersionVo.getForceVersion()) > 0) {
                    appVersionVo.setIsForce(VersionForceEnums.REMING_UPDATE.getState());
                }
            }
        }
        return optionalAppVersionVo.map(AppVersionCovert.INSTANCE::toConvertAppVersionDTO).orElse(null);
    }

    @Override
    public Boolean getAuditStatus(AppVersionParam appVersionParam) {
        String subKey = appVersionParam.getSrcApp() + "#" + appVersionParam.getPlatform() + "#" + appVersionParam.getChnl();
        List<AppVersionVo> appVersionVoList = getCacheHolder().get(BaseCacheKeyConstant.APP_VERSION_CACHE_KEY, subKey);
        if (CollectionUtils.isEmpty(appVersionVoList)) {
            return Boolean.FALSE;
        }
        Optional<AppVersionVo> optionalAppVersionVo = appVersionVoList.stream()
                .filter(appVersionVo -> StringUtils.compareVersion(appVersionParam.getCurVer(), appVersionVo.getVersion()) == 0)
                .findFirst();
        return optionalAppVersionVo.map(appVersionVo -> appVersionVo.getStatus() == 1).orElse(Boolean.FALSE);
    }

    private List<AppVersionVo> getAppVersion4AppKey(AppVersionParam appVersionParam) {
        TypeReference<List<AppVersionVo>> typeReference = new TypeReference<List<AppVersionVo>>() {
        };

        // The Redis hash holds every channel entry for one app key. A miss or an empty list is
        // reloaded from the database and written back, so an app with no versions goes to the
        // database on each load.
        List<AppVersionVo> appVersionInfoList = redisHashMapAdapter.get(getAppVersionKey(),
                appVersionParam.getSrcApp(), typeReference);
        if (CollectionUtils.isEmpty(appVersionInfoList)){
            appVersionInfoList = appVersionInfoList(appVersionParam.getSrcApp());
            redisHashMapAdapter.put(getAppVersionKey(), appVersionParam.getSrcApp(), appVersionInfoList);
        }
        // Keeps only entries for the requested platform and channel code and sorts them newest
        // first, e.g. 1.4.0, 1.3.0, 1.2.0.
        return appVersionInfoList.stream().filter(appVersionVo -> Objects.equals(appVersionVo.getMobileType(), appVersionParam.getPlatform())
                && Objects.equals(appVersionVo.getCode(), appVersionParam.getChnl()))
                .sorted((v1, v2) -> -StringUtils.compareVersion(v1.getVersion(), v2.getVersion()))
                .collect(Collectors.toList());
    }

    private List<AppVersionVo> appVersionInfoList(String srcApp) {
        List<AppVersionVo> appVersionList = appClientVersionInfoMapper.getAppVersionListByAppKey(srcApp);
        List<AppVersionVo> result = new ArrayList<>();
        for (AppVersionVo appVersionVo : appVersionList) {
            // channelIds is resolved to channel entities; a version with no channels adds no
            // entry.
            List<AppClientChannelInfoEntity> channelInfoList = appVersionChannel.getChannelListsByIds(appVersionVo.getChannelIds());
            for (AppClientChannelInfoEntity entity : channelInfoList) {
                // one entry per channel
                AppVersionVo channelVersionVo = new AppVersionVo();
                BeanUtils.copyProperties(appVersionVo, channelVersionVo);
                // Channel properties are copied second, so where the version row and the channel
                // share a property name, the channel's value wins in the entry.
                BeanUtils.copyProperties(entity, channelVersionVo);
                result.add(channelVersionVo);
            }
        }
        return result;
    }

    private List<AppVersionVo> setVersionCacheInfo(String key) {
        // A key with fewer than three parts, or with a non-numeric platform, throws here before
        // any lookup.
        String[] paramValue = key.split("#");
        AppVersionParam param = new AppVersionParam();
        param.setSrcApp(paramValue[0]);
        param.setPlatform(Integer.parseInt(paramValue[1]));
        param.setChnl(paramValue[2]);
        return getAppVersion4AppKey(param);
    }

    private KeyGenerator getAppVersionKey() {
        // Each call gets a copy() of the shared constant key rather than the constant itself.
        return BaseRedisKeyConstant.BASE_APPVERSION_APPKEY.copy();
    }

}
