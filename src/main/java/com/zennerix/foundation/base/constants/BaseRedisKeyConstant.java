/*
 * Cache key generators for the base module, mostly derived from a shared key with module "base",
 * each setting its own group and appending a key part.
 */
package com.zennerix.foundation.base.constants;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

public class BaseRedisKeyConstant {

	/**
	 * The equipment and short-URL keys chain from this one, while the app-version key is built
	 * separately with all three parts passed to build.
	 */
	private static KeyGenerator BASE_KEY = DefaultKeyGenerator.build().setModule("base");
	
	/** 设备上报*/
	public static KeyGenerator EQUIPMENT_BASE_KEY = BASE_KEY.copy().setGroup("equipment").appendKey("report");
	
	/** 基础服务-应用版本控制:appKey版本*/
	public static KeyGenerator BASE_APPVERSION_APPKEY = DefaultKeyGenerator.build("base","appversion_appkey","list");
	
	/** 设备快照*/
	public static KeyGenerator EQUIPMENT_SNAPSHOT_KEY = BASE_KEY.copy().setGroup("equipment").appendKey("snapshot");
	
	/**短链接生成*/
	public static KeyGenerator SHORT_URL_KEY = BASE_KEY.copy().setGroup("short").appendKey("url");
	
	
}
