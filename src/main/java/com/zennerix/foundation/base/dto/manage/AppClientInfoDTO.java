package com.zennerix.foundation.base.dto.manage;

import com.zennerix.foundation.base.entity.AppClientInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * App客户端信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppClientInfoDTO extends AppClientInfoEntity {
}
