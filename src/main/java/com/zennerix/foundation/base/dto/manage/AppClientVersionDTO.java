package com.zennerix.foundation.base.dto.manage;

import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;
import com.zennerix.foundation.base.entity.AppClientVersionInfoEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App版本信息，附带渠道详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientVersionDTO extends AppClientVersionInfoEntity {

    /**
     * channelIds对应的渠道
     */
    private List<AppClientChannelInfoEntity> channelInfoList;
}
