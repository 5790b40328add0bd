/*
 * Declares management operations for app client versions: a paged list driven by a filter param,
 * one combined save-or-update call, and fetching a single version's DTO by id.
 */
package com.zennerix.foundation.base.appversion;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.foundation.base.dto.manage.AppClientVersionDTO;
import com.zennerix.foundation.base.param.manage.AppClientVersionInfoParam;
import com.zennerix.foundation.base.param.manage.AppVersionListParam;

public interface AppVersionManageService {

    IPage<AppClientVersionDTO> getAppVersionList(AppVersionListParam param);

    Boolean saveOrUpdateAppVersion(AppClientVersionInfoParam param);

    AppClientVersionDTO appVersionInfo(Long id);

}
