/*
 * Declares management operations for app client records: save one from a param, delete or fetch
 * one by id, and list all as DTOs.
 */
package com.zennerix.foundation.base.app;

import com.zennerix.foundation.base.dto.manage.AppClientInfoDTO;
import com.zennerix.foundation.base.param.manage.AppClientInfoParam;

import java.util.List;

public interface AppManageService {

    Boolean saveAppClientInfo(AppClientInfoParam param);

    Boolean deleteAppInfo(Long id);

    List<AppClientInfoDTO> getAppList();

    AppClientInfoDTO getAppInfo(Long id);


}
