/*
 * Declares a lookup that returns a user's information DTO for a user ID.
 */
package com.zennerix.foundation.user.facade;

import com.zennerix.foundation.user.facade.dto.UserInfoDTO;

public interface UserFacadeService {

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    UserInfoDTO get(Long userId);
}
