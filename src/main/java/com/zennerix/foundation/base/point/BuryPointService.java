package com.zennerix.foundation.base.point;

import com.zennerix.foundation.base.param.point.BuryPointParam;

/**
 * @desc 用户行为埋点的数据入库服务
 */
public interface BuryPointService {
    /**
     * 将BuryPointParam的数据保存到数据库中
     * @param buryPointParam
     */
    void saveBuryPoint(BuryPointParam buryPointParam);
}
