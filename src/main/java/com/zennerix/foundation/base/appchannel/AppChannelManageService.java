package com.zennerix.foundation.base.appchannel;

import com.zennerix.foundation.base.dto.manage.AppClientChannelDTO;
import com.zennerix.foundation.base.param.manage.AppClientChannelInfoParam;

import java.util.List;

public interface AppChannelManageService {

    /**
     * Inserts when the id is null, otherwise updates; FALSE when the save fails.
     */
    Boolean saveAppChannelInfo(AppClientChannelInfoParam param);

    /**
     * Enabled channels, narrowed to the app's mobile type when the app is found.
     */
    List<AppClientChannelDTO> getAppChannelList(Long appId);

    AppClientChannelDTO getAppChannelInfo(Long id);

    /**
     * Soft delete that sets enable to 0.
     */
    Boolean delete(Long id);

}
