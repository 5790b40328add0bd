/*
 * Declares a service contract whose methods each return a URL or domain as a String, most with no
 * arguments and the rest chosen by a path, a fetch parameter object, or a pair of scene enums.
 */
package com.zennerix.foundation.base.facade.service;

import com.zennerix.foundation.base.facade.enums.DomainSceneEnum;
import com.zennerix.foundation.base.facade.enums.DomainViewSceneEnum;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;

/**
 * The contract declares no shared state and no required order of calls between its lookups.
 */
public interface DomainFacadeService {


	/**
	 * 跳转链接域名
	 * 
	 */
	String getShortLinkBaseUrl();

	/**
	 * 短链接域名
	 */
	String getShortDomain();

	/**
	 * 获取服务域名
	 * 
	 */	
	String getServerHostBaseUrl();

	/**
	 *
	 * 第三方域名，包括微信公众号等
	 */
	String getThirdPartyHostBaseUrl();

	/**
	 * 
	 *后台域名
	 */
	String getManageHostBaseUrl();


	/**
	 * wap域名
	 * 
	 */
	String getInnerH5BaseUrl(String path);


	/**
	 * 获取配置url
	 */
	String getBaseUrlInfo(DomainFetchParam param);

	/**
	 * 根据场景获取对应环境的baseUrl
	 */
	String getBaseUrlByDomainViewScene(DomainSceneEnum domainScene, DomainViewSceneEnum domainViewScene);
}
