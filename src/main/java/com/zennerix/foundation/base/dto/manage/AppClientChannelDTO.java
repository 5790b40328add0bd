package com.zennerix.foundation.base.dto.manage;

import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App客户端渠道信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientChannelDTO extends AppClientChannelInfoEntity {
}
