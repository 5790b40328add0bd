package com.zennerix.foundation.base.appversion;

import com.zennerix.foundation.base.dto.AppVersionDTO;
import com.zennerix.foundation.base.param.AppVersionParam;

public interface AppVersionService {


    /**
     * Highest newer version for the caller's app, platform and channel, or null.
     */
    AppVersionDTO getAppVersionInfo(AppVersionParam param);

    /**
     * TRUE only if the caller's exact version is cached with status 1.
     */
    Boolean getAuditStatus(AppVersionParam param);

}
