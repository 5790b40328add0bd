/*
 * Hand-written implementation of the mapping interface: AppVersionCovert.INSTANCE, through
 * MapStruct's Mappers.getMapper, loads this class by its Impl name, and @Component registers it as
 * the Spring bean. Requests flow in two directions: manage params become entities through the
 * fromCovertEntity overloads, and entities become DTOs through the toConvert methods, while the
 * version VO goes straight to a DTO. The class holds no fields, so one instance can serve every
 * caller at once and no call order is needed.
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

import org.springframework.stereotype.Component;

/**
 * Every method returns null for a null source. Otherwise it copies fields one setter at a time, so
 * a field added to both types is not carried over until a line is added here.
 */
@Component
public class AppVersionCovertImpl implements AppVersionCovert {

    /**
     * Builds the DTO from the VO alone; any DTO field other than the five set below keeps whatever
     * value a new AppVersionDTO starts with.
     */
    @Override
    public AppVersionDTO toConvertAppVersionDTO(AppVersionVo appVersionVo) {
        if ( appVersionVo == null ) {
            return null;
        } else {
            AppVersionDTO appVersionDTO = new AppVersionDTO();
            // Only version, title, content, download link and the force flag are carried over.
            appVersionDTO.setVersion(appVersionVo.getVersion());
            appVersionDTO.setTitle(appVersionVo.getTitle());
            appVersionDTO.setContent(appVersionVo.getContent());
            appVersionDTO.setDownloadLink(appVersionVo.getDownloadLink());
            // If the source is wider than byte, only the low 8 bits survive: 300 becomes 44, and
            // 128 becomes -128.
            appVersionDTO.setIsForce((byte) appVersionVo.getIsForce());
            return appVersionDTO;
        }
    }

    /**
     * Copies nine client fields from the request param to a new entity, with no lookup or
     * defaulting of missing values.
     */
    @Override
    public AppClientInfoEntity fromCovertEntity(AppClientInfoParam param) {
        if ( param == null ) {
            return null;
        } else {
            AppClientInfoEntity appClientInfoEntity = new AppClientInfoEntity();
            // The id is taken from the param unchanged, so a param without an id gives an entity
            // without one, and the caller decides whether that means insert.
            appClientInfoEntity.setId(param.getId());
            appClientInfoEntity.setAppKey(param.getAppKey());
            appClientInfoEntity.setAppName(param.getAppName());
            appClientInfoEntity.setMobileType(param.getMobileType());
            appClientInfoEntity.setLinker(param.getLinker());
            appClientInfoEntity.setPhone(param.getPhone());
            // Timestamps come straight from the param, so a param with null times yields an entity
            // with null times.
            appClientInfoEntity.setCreateTime(param.getCreateTime());
            appClientInfoEntity.setModifyTime(param.getModifyTime());
            // The enable flag is copied as given; nothing here turns a missing flag into enabled
            // or disabled.
            appClientInfoEntity.setEnable(param.getEnable());
            return appClientInfoEntity;
        }
    }

    /**
     * Channel param to entity over the same ten fields that toConvertAppClientChannelDTO reads
     * back, so param, entity and DTO line up field for field.
     */
    @Override
    public AppClientChannelInfoEntity fromCovertEntity(AppClientChannelInfoParam param) {
        if ( param == null ) {
            return null;
        } else {
            AppClientChannelInfoEntity appClientChannelInfoEntity = new AppClientChannelInfoEntity();
            appClientChannelInfoEntity.setId(param.getId());
            appClientChannelInfoEntity.setMobileType(param.getMobileType());
            appClientChannelInfoEntity.setCode(param.getCode());
            appClientChannelInfoEntity.setName(param.getName());
            appClientChannelInfoEntity.setLinker(param.getLinker());
            appClientChannelInfoEntity.setPhone(param.getPhone());
            appClientChannelInfoEntity.setType(param.getType());
            appClientChannelInfoEntity.setCreateTime(param.getCreateTime());
            appClientChannelInfoEntity.setModifyTime(param.getModifyTime());
            appClientChannelInfoEntity.setEnable(param.getEnable());
            return appClientChannelInfoEntity;
        }
    }

    /**
     * Copies sixteen fields from the version param, the widest mapping here, and this interface
     * has no method that turns the resulting entity back into a DTO.
     */
    @Override
    public AppClientVersionInfoEntity fromCovertEntity(AppClientVersionInfoParam param) {
        if ( param == null ) {
            return null;
        } else {
            AppClientVersionInfoEntity appClientVersionInfoEntity = new AppClientVersionInfoEntity();
            appClientVersionInfoEntity.setId(param.getId());
            appClientVersionInfoEntity.setAppKey(param.getAppKey());
            appClientVersionInfoEntity.setAppName(param.getAppName());
            appClientVersionInfoEntity.setAppId(param.getAppId());
            // channelIds passes through as it is, with no splitting or checking.
            appClientVersionInfoEntity.setChannelIds(param.getChannelIds());
            appClientVersionInfoEntity.setVersion(param.getVersion());
            appClientVersionInfoEntity.setTitle(param.getTitle());
            appClientVersionInfoEntity.setContent(param.getContent());
            appClientVersionInfoEntity.setDownloadLink(param.getDownloadLink());
            // Here isForce passes through with no cast, unlike the narrowing in
            // toConvertAppVersionDTO, so the entity keeps the param's full value.
            appClientVersionInfoEntity.setIsForce(param.getIsForce());
            // Status and enable are separate fields and are copied independently; a param may
            // carry any mix of the two.
            appClientVersionInfoEntity.setStatus(param.getStatus());
            appClientVersionInfoEntity.setEnable(param.getEnable());
            // forceVersion and extendOperate are copied next to isForce with no check between
            // them.
            appClientVersionInfoEntity.setForceVersion(param.getForceVersion());
            appClientVersionInfoEntity.setExtendOperate(param.getExtendOperate());
            appClientVersionInfoEntity.setCreateTime(param.getCreateTime());
            appClientVersionInfoEntity.setModifyTime(param.getModifyTime());
            return appClientVersionInfoEntity;
        }
    }

    /**
     * Reverses fromCovertEntity(AppClientInfoParam): the same nine fields are read, so a param
     * mapped to an entity and then to a DTO keeps every value it had.
     */
    @Override
    public AppClientInfoDTO toConvertAppClientInfoDTO(AppClientInfoEntity entity) {
        if ( entity == null ) {
            return null;
        } else {
            AppClientInfoDTO appClientInfoDTO = new AppClientInfoDTO();
            appClientInfoDTO.setId(entity.getId());
            appClientInfoDTO.setAppKey(entity.getAppKey());
            appClientInfoDTO.setAppName(entity.getAppName());
            appClientInfoDTO.setMobileType(entity.getMobileType());
            appClientInfoDTO.setLinker(entity.getLinker());
            appClientInfoDTO.setPhone(entity.getPhone());
            // Create and modify times come from the entity as stored, with no formatting or time
            // zone step.
            appClientInfoDTO.setCreateTime(entity.getCreateTime());
            appClientInfoDTO.setModifyTime(entity.getModifyTime());
            appClientInfoDTO.setEnable(entity.getEnable());
            return appClientInfoDTO;
        }
    }

    /**
     * Reads back the ten channel fields that fromCovertEntity(AppClientChannelInfoParam) writes,
     * in the same order.
     */
    @Override
    public AppClientChannelDTO toConvertAppClientChannelDTO(AppClientChannelInfoEntity entity)
    {
        if ( entity == null ) {
            return null;
        } else {
            AppClientChannelDTO appClientChannelDTO = new AppClientChannelDTO();
            appClientChannelDTO.setId(entity.getId());
            appClientChannelDTO.setMobileType(entity.getMobileType());
            appClientChannelDTO.setCode(entity.getCode());
            appClientChannelDTO.setName(entity.getName());
            appClientChannelDTO.setLinker(entity.getLinker());
            appClientChannelDTO.setPhone(entity.getPhone());
            // The channel type is copied as is; no check ties it to mobileType.
            appClientChannelDTO.setType(entity.getType());
            appClientChannelDTO.setCreateTime(entity.getCreateTime());
            appClientChannelDTO.setModifyTime(entity.getModifyTime());
            appClientChannelDTO.setEnable(entity.getEnable());
            return appClientChannelDTO;
        }
    }
}
