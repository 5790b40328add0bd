package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.foundation.base.entity.BaseDomainPublishEntity;
import com.zennerix.foundation.base.vo.DomainInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * 子域名持久层
 *
 */

public interface BaseDomainPublishMapper extends BaseMapper<BaseDomainPublishEntity> {

    /**
     * 全部可用域名，按id排序
     */
    @Select("select src_app as srcApp, scene, view_scene as viewScene, final_domain as finalDomain " +
            "from t_base_domain_publish where enable = 1 order by id")
    List<DomainInfoVo> selectAvailableDomainList();


}
