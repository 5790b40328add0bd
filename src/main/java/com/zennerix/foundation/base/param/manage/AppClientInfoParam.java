package com.zennerix.foundation.base.param.manage;

import com.zennerix.foundation.base.entity.AppClientInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App客户端信息保存参数，id为空时新增
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientInfoParam extends AppClientInfoEntity {
}
