package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.point.CommonPointEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于积分表Mapper
 *
 */
@Mapper
public interface CommonPointMapper extends BaseMapper<CommonPointEntity> {


}
