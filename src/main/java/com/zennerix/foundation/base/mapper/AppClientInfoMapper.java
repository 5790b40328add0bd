package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.AppClientInfoEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 关于App客户端信息表Mapper
 *
 */
@Mapper
public interface AppClientInfoMapper extends BaseMapper<AppClientInfoEntity> {


}
