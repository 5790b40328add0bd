package com.zennerix.foundation.config.operator.facade.service;

/**
 * 专门根据user id返回所关联的运营Id的接口
 */
public interface AdminUserOperatorFacadeService {
    /**
     * userId对应的运营Id
     *
     * @param userId 用户Id
     * @return userId对应的运营Id
     */
    String getAdminUserSrcAppRelation(Long userId);
}
