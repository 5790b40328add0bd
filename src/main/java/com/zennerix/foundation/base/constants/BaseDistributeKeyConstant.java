/*
 * Distributed-lock key generators for the base module, each derived from a shared key with module
 * "base" and group "lock".
 */
package com.zennerix.foundation.base.constants;

import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.impl.DefaultKeyGenerator;

public class BaseDistributeKeyConstant {

	private static KeyGenerator BASE_KEY = DefaultKeyGenerator.build().setModule("base").setGroup("lock");
	
	/** 设备上报*/
	public static KeyGenerator EQUIP_REPORT_LOCK_KEY = BASE_KEY.copy().appendKey("equipment_report");
	
	
	
}
