/*
 * Declares MapStruct conversions between app-version request parameters, persistence entities and
 * response DTOs; MapStruct generates the implementation at build time, copying like-named
 * properties.
 */
package com.zennerix.foundation.base.coverter;

import com.zennerix.foundation.base.dto.AppVersionDTO;
import com.zennerix.foundation.base.dto.manage.AppClientChannelDTO;
import com.zennerix.foundation.base.dto.manage.AppClientInfoDTO;
import com.zennerix.foundation.base.entity.AppClientChannelInfoEntity;
import com.zennerix.foundation.base.entity.AppClientInfoEntity;
import com.zennerix.foundation.base.entity.AppClientVersionInfoEntity;
import com.zennerix.foundation.base.param.manage.AppClientChannelInfoParam;
import com.zennerix.foundation.base.param.manage.AppClientInfoParam;
import com.zennerix.foundation.base.param.manage.AppClientVersionInfoParam;
import com.zennerix.foundation.base.vo.AppVersionVo;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * The spring component model makes the generated class a Spring bean, so it can be injected as
 * well as reached through INSTANCE.
 */
@Mapper(componentModel = "spring")
public interface AppVersionCovert {
    /**
     * Loads the generated implementation directly, for callers that are not Spring-injected.
     */
    AppVersionCovert INSTANCE = Mappers.getMapper(AppVersionCovert.class);

    AppVersionDTO toConvertAppVersionDTO(AppVersionVo appVersionVo);

    /**
     * These three fromCovertEntity overloads are chosen at compile time by argument type: app,
     * channel or version parameters.
     */
    AppClientInfoEntity fromCovertEntity(AppClientInfoParam param);

    AppClientChannelInfoEntity fromCovertEntity(AppClientChannelInfoParam param);

    AppClientVersionInfoEntity fromCovertEntity(AppClientVersionInfoParam param);

    AppClientInfoDTO toConvertAppClientInfoDTO(AppClientInfoEntity entity);

    AppClientChannelDTO toConvertAppClientChannelDTO(AppClientChannelInfoEntity entity);

}
