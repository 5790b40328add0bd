package com.zennerix.foundation.base.param.manage;

import com.zennerix.foundation.base.entity.AppClientVersionInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App版本保存参数，id为空时新增
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientVersionInfoParam extends AppClientVersionInfoEntity {
}
