/*
 * Turns a version's comma-separated channelIds text into the matching channel rows with one batch
 * lookup. The version services use it both for admin lists and for building the cache.
 */
package com.zennerix.foundation.base.appversion.impl;

import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;
import com.zennerix.foundation.base.mapper.AppClientChannelMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 版本所在的渠道
 */
@Component
@AllArgsConstructor
public class AppVersionChannel {

    private AppClientChannelMapper appClientChannelMapper;

    /**
     * 逗号分隔的渠道id（如 1,2）对应的渠道，为空时返回空列表
     */
    public List<AppClientChannelInfoEntity> getChannelListsByIds(String channelIds) {
        if (StringUtils.isBlank(channelIds)) {
            return Collections.emptyList();
        }
        // Spaces anywhere are removed first, so " 1, 2" gives ids "1" and "2". StringUtils.split
        // drops empty parts, so "1,,2" also gives two ids.
        return appClientChannelMapper.selectBatchIds(Arrays.asList(StringUtils.split(channelIds.replace(" ", ""), ',')));
    }
}
