package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.BaseDomainEntity;

/**
 * 子域名持久层
 *
 */

public interface BaseDomainMapper extends BaseMapper<BaseDomainEntity> {



}
