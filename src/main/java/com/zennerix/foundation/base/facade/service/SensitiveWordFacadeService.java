package com.zennerix.foundation.base.facade.service;

import java.util.List;

/**
 * 敏感词匹配api
 */
public interface SensitiveWordFacadeService{

	/**
	 * 判断是否包含敏感词
	 * @return true:包含
	 */
	boolean contains(String sentence);

	/**
	 * 匹配字符串中的敏感词
	 * @param sentence 文本字符串
	 * @param containSymn 是否包含符号
	 * @param containNum 是否包含数字
	 */
	List<String> match(String sentence,boolean containSymn,boolean containNum);

}
