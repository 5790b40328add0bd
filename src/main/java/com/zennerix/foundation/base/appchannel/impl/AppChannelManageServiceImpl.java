/*
 * Maintains app channel records: it saves them by insert or update, reads single channels, soft
 * deletes by setting enable to 0, and lists enabled channels. The list can be narrowed to one app
 * by loading that app's record through AppClientInfoMapper and matching its mobile type. Channels
 * are therefore tied to apps by mobile type rather than by an app id column. Entities and DTOs are
 * converted with AppVersionCovert.
 */
package com.zennerix.foundation.base.appchannel.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.foundation.base.appchannel.AppChannelManageService;
import com.zennerix.foundation.base.coverter.AppVersionCovert;
import com.zennerix.foundation.base.dto.manage.AppClientChannelDTO;
import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;
import com.zennerix.foundation.base.entity.AppClientInfoEntity;
import com.zennerix.foundation.base.mapper.AppClientChannelMapper;
import com.zennerix.foundation.base.mapper.AppClientInfoMapper;
import com.zennerix.foundation.base.param.manage.AppClientChannelInfoParam;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 应用管理模块
 *
 */

@Service
@AllArgsConstructor
public class AppChannelManageServiceImpl implements AppChannelManageService {
    private static final Logger log = LogManager.getLogger(AppChannelManageServiceImpl.class);


    private AppClientChannelMapper appClientChannelMapper;

    private AppClientInfoMapper appClientInfoMapper;

    @Override
    public Boolean saveAppChannelInfo(AppClientChannelInfoParam appClientChannelInfoParam) {
        try {
            // A null id inserts a new channel; otherwise updateById overwrites the row with that
            // id.
            if (appClientChannelInfoParam.getId() == null) {
                appClientChannelMapper.insert(AppVersionCovert.INSTANCE.fromCovertEntity(appClientChannelInfoParam));
            } else {
                appClientChannelMapper.updateById(AppVersionCovert.INSTANCE.fromCovertEntity(appClientChannelInfoParam));
            }
        } catch (Exception e) {
            // Failures are logged and returned as FALSE, so callers see no exception.
            log.error(e.getMessage(), e);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public List<AppClientChannelDTO> getAppChannelList(Long appId) {
        LambdaQueryWrapper<AppClientChannelInfoEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(AppClientChannelInfoEntity::getEnable, 1);
        // A null, zero or negative appId, or an id with no app row, leaves only the enable filter,
        // so every enabled channel is returned; e.g. appId 0 lists all enabled channels, while an
        // existing app with mobile type 2 limits the list to channels of type 2.
        if (!Objects.isNull(appId) && appId > 0) {
            AppClientInfoEntity appClientInfoEntity = appClientInfoMapper.selectById(appId);
            if (!Objects.isNull(appClientInfoEntity)) {
                queryWrapper.eq(AppClientChannelInfoEntity::getMobileType, appClientInfoEntity.getMobileType());
            }
        }
        List<AppClientChannelInfoEntity> channelList = appClientChannelMapper.selectList(queryWrapper);
        // An empty result is returned as null rather than an empty list.
        return CollectionUtils.isEmpty(channelList) ? null
                : channelList.stream().map(AppVersionCovert.INSTANCE::toConvertAppClientChannelDTO)
                .collect(Collectors.toList());
    }

    @Override
    public AppClientChannelDTO getAppChannelInfo(Long id) {
        AppClientChannelInfoEntity entity = appClientChannelMapper.selectById(id);
        return Objects.isNull(entity) ? null : AppVersionCovert.INSTANCE.toConvertAppClientChannelDTO(entity);
    }

    @Override
    public Boolean delete(Long id) {
        try {
            AppClientChannelInfoEntity channelEntity = appClientChannelMapper.selectById(id);
            // An unknown id gives a null entity, so this throws and delete returns FALSE; a found
            // row is kept and only disabled.
            channelEntity.setEnable(0);
            appClientChannelMapper.updateById(channelEntity);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

}
