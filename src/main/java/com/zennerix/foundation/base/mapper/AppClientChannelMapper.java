package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于App客户端渠道信息表Mapper
 *
 */
@Mapper
public interface AppClientChannelMapper extends BaseMapper<AppClientChannelInfoEntity> {
}
