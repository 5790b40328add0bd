/*
 * Reads app client version rows joined to their owning app, on top of the generic CRUD inherited
 * from BaseMapper. All three queries keep only rows where both the version and its app have
 * enable=1, and alias each column to a camelCase name so it binds to the result object's property.
 * One query lists every version for an app key, one fetches a single version by id, and one
 * returns a page, newest id first.
 */
package com.zennerix.foundation.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.foundation.base.dto.manage.AppClientVersionDTO;
import com.zennerix.foundation.base.entity.AppClientVersionInfoEntity;
import com.zennerix.foundation.base.param.manage.AppVersionListParam;
import com.zennerix.foundation.base.vo.AppVersionVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 关于APP版本信息表
 *
 */
@Mapper
public interface AppClientVersionInfoMapper extends BaseMapper<AppClientVersionInfoEntity> {

    /**
     * Because the where clause tests app columns, a version with no matching app row is dropped
     * despite the left join. There is no order by, so list order is up to the database, and an
     * unknown key yields an empty list.
     */
    @Select("select ver.id as id,app.app_key as appKey,app.app_name as appName,ver.channel_ids as channelIds,ver.version as version,ver.title as title, ver.content as content,ver.download_link as downloadLink,ver.is_force as isForce,ver.status as status,ver.enable as enable,ver.force_version as forceVersion,ver.extend_operate as extendOperate " +
            "from t_app_client_version_info ver " +
            " left join t_app_client_info app on ver.app_id = app.id " +
            "where app.app_key = #{appKey} and ver.enable=1 and app.enable=1 ")
    List<AppVersionVo> getAppVersionListByAppKey(String appKey);


    /**
     * Yields null when no version has this id or when the version or its app is disabled, since
     * the enable filters apply to the single-row lookup too.
     */
    @Select("select ver.id as id,app.app_key as appKey,app.app_name as appName,ver.channel_ids as channelIds,ver.version as version,ver.title as title, ver.content as content,ver.download_link as downloadLink,ver.is_force as isForce,ver.status as status,ver.enable as enable,ver.force_version as forceVersion,ver.extend_operate as extendOperate " +
            " from t_app_client_version_info ver " +
            "  left join t_app_client_info app on ver.app_id = app.id " +
            "  where ver.id = #{id}  and ver.enable=1 and app.enable=1")
    AppClientVersionDTO getAppVersionInfoById(Long id);

    /**
     * One page of enabled versions of enabled apps, newest first, narrowed to param.appId when it
     * is given.
     */
    @Select("<script>select ver.id as id,ver.app_id as appId,app.app_key as appKey,app.app_name as appName,ver.channel_ids as channelIds,ver.version as version,ver.title as title, ver.content as content,ver.download_link as downloadLink,ver.is_force as isForce,ver.status as status,ver.enable as enable,ver.force_version as forceVersion,ver.extend_operate as extendOperate " +
            " from t_app_client_version_info ver " +
            "  left join t_app_client_info app on ver.app_id = app.id " +
            "  where ver.enable=1 and app.enable=1 <if test='param.appId != null'> and ver.app_id = #{param.appId} </if>" +
            " order by ver.id desc</script>")
    IPage<AppClientVersionDTO> getAppVersionList(Page<AppClientVersionDTO> page,@Param("param") AppVersionListParam param);

}
