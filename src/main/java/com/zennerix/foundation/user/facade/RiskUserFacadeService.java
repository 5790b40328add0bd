/*
 * Declares the risk-control contract: one call records a user as risky, and the other asks whether
 * a given user ID is judged risky.
 */
package com.zennerix.foundation.user.facade;

import com.zennerix.foundation.user.facade.bo.UserRiskJudgeResultBO;
import com.zennerix.foundation.user.facade.param.RiskUserParam;

public interface RiskUserFacadeService {
    /**
     * 添加风控用户
     * @param param
     */
    void addRiskUser(RiskUserParam param);

    /**
     * 判断风控用户
     * @param userId
     */
    UserRiskJudgeResultBO judgeRiskUser(Long userId);
}
