/*
 * Exposes version checks as a Dubbo service. Each call copies the facade AppVersionParam into the
 * internal AppVersionParam by property name and delegates to AppVersionService. getVersion copies
 * the returned AppVersionDTO into an AppChannelVersionBO, while getArraignmentStatus passes the
 * service's Boolean through unchanged.
 */
package com.zennerix.foundation.base.appversion.impl;

import com.zennerix.foundation.base.appversion.AppVersionService;
import com.zennerix.foundation.base.dto.AppVersionDTO;
import com.zennerix.foundation.base.facade.bo.AppChannelVersionBO;
import com.zennerix.foundation.base.facade.service.AppVersionFacadeService;
import com.zennerix.foundation.base.param.AppVersionParam;

import java.util.Objects;

import lombok.AllArgsConstructor;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;

/**
 * App版本检查对外服务
 */
@DubboService(version = "1.0.0", protocol = "dubbo")
@AllArgsConstructor
public class AppVersionFacadeServiceImpl implements AppVersionFacadeService {

    private final AppVersionService appVersionService;

    /**
     * 比当前版本新的最高版本，没有时为null
     */
    @Override
    public AppChannelVersionBO getVersion(com.zennerix.foundation.base.facade.param.AppVersionParam queryParam) {
        AppVersionDTO appVersionDTO = appVersionService.getAppVersionInfo(toAppVersionParam(queryParam));
        if (Objects.isNull(appVersionDTO)) {
            return null;
        }
        AppChannelVersionBO appChannelVersionBO = new AppChannelVersionBO();
        BeanUtils.copyProperties(appVersionDTO, appChannelVersionBO);
        return appChannelVersionBO;
    }

    @Override
    public Boolean getArraignmentStatus(com.zennerix.foundation.base.facade.param.AppVersionParam queryParam) {
        // True only when the cached version equal to curVer has status 1. It is false when no
        // version matches.
        return appVersionService.getAuditStatus(toAppVersionParam(queryParam));
    }

    private AppVersionParam toAppVersionParam(com.zennerix.foundation.base.facade.param.AppVersionParam queryParam) {
        AppVersionParam appVersionParam = new AppVersionParam();
        // BeanUtils copies only properties whose names match and whose types are assignable. A
        // property present on one side only is left unset.
        BeanUtils.copyProperties(queryParam, appVersionParam);
        return appVersionParam;
    }
}
