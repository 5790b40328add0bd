package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.BaseDomainPublishEntity;

/**
 * 子域名持久层
 *
 */

public interface BaseDomainPublishMapper extends BaseMapper<BaseDomainPublishEntity> {



}
