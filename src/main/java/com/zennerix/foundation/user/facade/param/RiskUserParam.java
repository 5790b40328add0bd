/*
 * Carries the user ID, risk factor, related information and remark used to record a risky user.
 */
package com.zennerix.foundation.user.facade.param;

import com.zennerix.newidea.component.vo.BaseBean;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The no-argument constructor is private, so callers use the builder or the all-arguments
 * constructor.
 */
@Data
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor
@Builder
public class RiskUserParam extends BaseBean {

    /**
     * 风控用户
     */
    private Long userId;
    /**
     * 风控因子
     */
    private Integer riskFactor;

    /**
     * 关联信息
     */
    private String relationInfo;
    /**
     * 备注
     */
    private String remark;
}
