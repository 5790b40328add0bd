/*
 * Manages app client records through the mapper, converting between request params, entities and
 * DTOs with AppVersionCovert. A save inserts or updates depending on whether an id is present. A
 * delete is a soft delete that sets enable to 0, and the list returns only enabled rows. After a
 * delete the shared AppManageCache is cleared so that cached lookups drop the disabled app.
 */
package com.zennerix.foundation.base.app.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zennerix.foundation.base.app.AppManageService;
import com.zennerix.foundation.base.cache.AppManageCache;
import com.zennerix.foundation.base.coverter.AppVersionCovert;
import com.zennerix.foundation.base.dto.manage.AppClientInfoDTO;
import com.zennerix.foundation.base.entity.AppClientInfoEntity;
import com.zennerix.foundation.base.mapper.AppClientInfoMapper;
import com.zennerix.foundation.base.param.manage.AppClientInfoParam;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 应用管理模块
 */

@Service
@AllArgsConstructor
public class AppManageServiceImpl implements AppManageService {
	private static final Logger log = LogManager.getLogger(AppManageServiceImpl.class);

	private AppClientInfoMapper appClientInfoMapper;

	private AppManageCache appManageCache;

	@Override
	public Boolean saveAppClientInfo(AppClientInfoParam appClientInfoParam) {
		try {
			// A null id means a new record and goes to insert; any id, even one with no matching
			// row, goes to updateById.
			if (Objects.isNull(appClientInfoParam.getId())) {
				appClientInfoMapper.insert(AppVersionCovert.INSTANCE.fromCovertEntity(appClientInfoParam));
			}else {
				appClientInfoMapper.updateById(AppVersionCovert.INSTANCE.fromCovertEntity(appClientInfoParam));
			}
		} catch (Exception e) {
			// Any mapper or conversion failure is logged and reported as FALSE instead of being
			// thrown to the caller.
			log.error("error msg : {}", e);
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	@Override
	public Boolean deleteAppInfo(Long id) {
		try {
			AppClientInfoEntity appClientInfoEntity = appClientInfoMapper.selectById(id);
			// An unknown id makes selectById return null, so this line throws and the catch
			// returns false; a found row is kept and only marked disabled.
			appClientInfoEntity.setEnable(0);
			appClientInfoMapper.updateById(appClientInfoEntity);
			appManageCache.clearAllCache();
		} catch (Exception e) {
			log.error("error msg :{}", e);
			return false;
		}
		return true;
	}

	@Override
	public List<AppClientInfoDTO> getAppList() {
		LambdaQueryWrapper<AppClientInfoEntity> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(AppClientInfoEntity::getEnable, 1);
		List<AppClientInfoEntity> appList = appClientInfoMapper.selectList(queryWrapper);
		// Callers get null, not an empty list, when no enabled app exists.
		return CollectionUtils.isEmpty(appList) ? null
				: appList.stream().map(AppVersionCovert.INSTANCE::toConvertAppClientInfoDTO)
						.collect(Collectors.toList());
	}

	@Override
	public AppClientInfoDTO getAppInfo(Long id) {
		AppClientInfoEntity entity = appClientInfoMapper.selectById(id);
		return Objects.isNull(entity) ? null : AppVersionCovert.INSTANCE.toConvertAppClientInfoDTO(entity);
	}
	

}
