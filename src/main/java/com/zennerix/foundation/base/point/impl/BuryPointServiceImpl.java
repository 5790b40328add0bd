/*
 * Persists one tracking event per call by copying the request's fields into a new row, assigning
 * it a sequence-generated id, turning the millisecond timestamp into a formatted date-time string,
 * storing the whole request as JSON, and inserting the row through the mapper.
 */
package com.zennerix.foundation.base.point.impl;

import com.alibaba.fastjson.JSON;
import com.zennerix.foundation.base.entity.point.CommonPointEntity;
import com.zennerix.foundation.base.mapper.CommonPointMapper;
import com.zennerix.foundation.base.param.point.BuryPointParam;
import com.zennerix.foundation.base.point.BuryPointService;
import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.util.Date;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class BuryPointServiceImpl implements BuryPointService {

    private static final Logger log = LoggerFactory.getLogger(BuryPointServiceImpl.class);

    private final CommonPointMapper commonPointMapper;
    private final SequenceCreater    sequenceCreater;

    @Override
    public void saveBuryPoint(BuryPointParam buryPointParam) {

        final CommonPointEntity buryPoint = new CommonPointEntity();
        buryPoint.setId(sequenceCreater.nextLongId());
        buryPoint.setE(buryPointParam.getE());
        buryPoint.setEv(buryPointParam.getEv());
        buryPoint.setV(buryPointParam.getV());
        buryPoint.setDtype(buryPointParam.getDtype());
        // The request's ts is read as epoch milliseconds, and a missing value throws here before
        // anything is inserted.
        buryPoint.setTs(DateUtils.formatDateTime(new Date(Long.valueOf(buryPointParam.getTs()))));
        buryPoint.setIp(buryPointParam.getIp());
        // The data column keeps the full request as JSON, not only the fields copied above.
        buryPoint.setData(JSON.toJSONString(buryPointParam));
        buryPoint.setUserId(buryPointParam.getUid());
        commonPointMapper.insert(buryPoint);
    }
}
