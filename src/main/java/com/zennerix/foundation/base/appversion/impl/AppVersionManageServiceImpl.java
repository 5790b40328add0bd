/*
 * Serves the admin side of app versions: paged listing, single lookup and save. Version rows carry
 * a channelIds string that AppVersionChannel turns into channel details, so listing and lookup
 * attach channel info after the mapper query. Saves clear AppManageCache so that cached version
 * data is rebuilt after a change.
 */
package com.zennerix.foundation.base.appversion.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.foundation.base.appversion.AppVersionManageService;
import com.zennerix.foundation.base.cache.AppManageCache;
import com.zennerix.foundation.base.dto.manage.AppClientVersionDTO;
import com.zennerix.foundation.base.mapper.AppClientVersionInfoMapper;
import com.zennerix.foundation.base.param.manage.AppClientVersionInfoParam;
import com.zennerix.foundation.base.param.manage.AppVersionListParam;

import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 应用版本管理模块
 *
 */

@Service
@AllArgsConstructor
public class AppVersionManageServiceImpl implements AppVersionManageService {
    private static final Logger log = LogManager.getLogger(AppVersionManageServiceImpl.class);

    private AppClientVersionInfoMapper appClientVersionInfoMapper;

    private AppManageCache appManageCache;

    private AppVersionChannel appVersionChannel;

    @Override
    public IPage<AppClientVersionDTO> getAppVersionList(AppVersionListParam appVersionListParam) {
        // pageNum and pageSize come straight from the request; e.g. page 2 with size 10 asks the
        // mapper for rows 11 to 20.
        Page<AppClientVersionDTO> page = new Page<>(appVersionListParam.getPageNum(), appVersionListParam.getPageSize());
        IPage<AppClientVersionDTO> result = appClientVersionInfoMapper.getAppVersionList(page, appVersionListParam);
        List<AppClientVersionDTO> resultList = result.getRecords();
        if (!CollectionUtils.isEmpty(resultList)) {
            for (AppClientVersionDTO appClientVersionDTO : resultList) {
                // Each record's channel list is resolved separately, with one AppVersionChannel
                // call per row on the page.
                appClientVersionDTO.setChannelInfoList(appVersionChannel.getChannelListsByIds(appClientVersionDTO.getChannelIds()));
            }
            result.setRecords(resultList);
        }
        return result;
    }

    @Override
    public Boolean saveOrUpdateAppVersion(AppClientVersionInfoParam appClientVersionInfoParam) {
        try {
            // channelIds is trimmed before storing; a null value throws here, so the save returns
            // FALSE without touching the cache.
            appClientVersionInfoParam.setChannelIds(appClientVersionInfoParam.getChannelIds().trim());
            if (Objects.isNull(appClientVersionInfoParam.getId())) {
                appClientVersionInfoMapper.insert(appClientVersionInfoParam);
            } else {
                appClientVersionInfoMapper.updateById(appClientVersionInfoParam);
            }
            // The cache is cleared only after the insert or update succeeds; a failed write leaves
            // it unchanged.
            appManageCache.clearAllCache();
        } catch (Exception e) {
            log.error("error msg : {}", e);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public AppClientVersionDTO appVersionInfo(Long id) {
        AppClientVersionDTO appClientVersionDTO = appClientVersionInfoMapper.getAppVersionInfoById(id);
        // A missing id returns null without a channel lookup.
        if (!Objects.isNull(appClientVersionDTO)) {
            appClientVersionDTO.setChannelInfoList(appVersionChannel.getChannelListsByIds(appClientVersionDTO.getChannelIds()));
        }
        return appClientVersionDTO;
    }

}
