package com.zennerix.foundation.base.param.manage;

import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App客户端渠道保存参数，id为空时新增
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientChannelInfoParam extends AppClientChannelInfoEntity {
}
