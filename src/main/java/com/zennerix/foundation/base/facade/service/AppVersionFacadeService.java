package com.zennerix.foundation.base.facade.service;

import com.zennerix.foundation.base.facade.bo.AppChannelVersionBO;
import com.zennerix.foundation.base.facade.param.AppVersionParam;

/**
 * App版本或者功能验审模块
 *
 */
public interface AppVersionFacadeService {


	/**
	 * version接口
	 */
	AppChannelVersionBO getVersion(AppVersionParam queryParam);

	/**
	 * 获取提审状态
	 */
	Boolean getArraignmentStatus(AppVersionParam queryParam);

}
