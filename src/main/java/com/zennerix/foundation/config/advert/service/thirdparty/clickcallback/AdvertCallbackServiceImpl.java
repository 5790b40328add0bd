/*
 * Accepts advert click reports for the TT and KUAISHOU_CLICK sources and drops any report that
 * lacks its callback address. Each accepted report is wrapped in an AdvertPublicParam tagged with
 * the enum name, and AdvertHandlerProxy uses that tag to pick the handler that builds the device
 * data and the history row. The device data is registered through the equipment facade to get an
 * equipment id. The Redis click set then marks repeat ids, and a history row with a fresh sequence
 * id is inserted for the click.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.clickcallback;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.param.thirdparty.AdvertPublicParam;
import com.zennerix.foundation.config.advert.param.thirdparty.KuaishouClickParam;
import com.zennerix.foundation.config.advert.param.thirdparty.TtAdvertParam;
import com.zennerix.foundation.config.advert.service.constant.ThirdpartyRedisConfig;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;
import com.zennerix.foundation.config.advert.service.thirdparty.AdvertCallbackService;
import com.zennerix.foundation.config.advert.service.thirdparty.facade.BaseServiceIntegration;
import com.zennerix.foundation.config.advert.thirdparty.mapper.ThirdpartyAdvertClickHistoryMapper;
import com.zennerix.newidea.component.JSON;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.tools.StringUtils;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 第三方广告回调
 */
@Service
public class AdvertCallbackServiceImpl implements AdvertCallbackService {
    private static final Logger log = LoggerFactory.getLogger(AdvertCallbackServiceImpl.class);
    /**
     * Works on the ADVERT_CLICK_CACHE set of equipment ids to detect repeat clicks.
     */
    private final RedisSetAdapter redisSetAdapter;
    private final SequenceCreater  sequenceCreater;
    private final AdvertHandlerProxy advertHandlerProxy;
    private final ThirdpartyAdvertClickHistoryMapper advertClickHistoryMapper;
    private final BaseServiceIntegration serviceIntegration;
    /**
     * 今日头条点击上报
     */
    @Override
    public void addTtClick(TtAdvertParam param) {
        log.info("今日头条效果监控点击参数：[{}]", param);
        // A blank callback_url gets the report logged and dropped, so nothing reaches Redis or the
        // database.
        if (StringUtils.isBlank(param.getCallback_url())) {
            log.error("今日头条效果监控点击参数缺失，请求参数为：{}", param);
            return;
        }
        // The tag "TT" is the key AdvertHandlerProxy matches against handler type() values; with
        // no such handler, saveClickEvent discards the click.
        this.saveClickEvent(AdvertPublicParam.builder().param(param).thridpartyAdvertEnum(ThridpartyAdvertEnum.TT.name()).build());
    }
    /**
     * 快手点击上报
     */
    @Override
    public void addKuaishouCallback(KuaishouClickParam param) {
        log.info("快手效果监控点击参数：[{}]", param);
        // Same rule as for TT: without a callback value the click is logged and dropped.
        if (StringUtils.isBlank(param.getCallback())) {
            log.error("快手效果监控点击参数缺失，请求参数为：{}", param);
            return;
        }
        this.saveClickEvent(AdvertPublicParam.builder().param(param).thridpartyAdvertEnum(ThridpartyAdvertEnum.KUAISHOU_CLICK.name()).build());
    }
    /**
     * 保存点击记录
     *
     * @return 设备id，失败时为null
     */
    private Long saveClickEvent(AdvertPublicParam param) {
        log.info("广告点击记录：{}", JSON.toJSONString(param));
        // Null here means either no handler is registered for the tag or the handler produced no
        // device data. The click is then discarded before the equipment service is called.
        EquipmentBO equipmentParam = this.advertHandlerProxy.equipment(param);
        if (equipmentParam == null) {
            return null;
        }

        EquipmentFacadeService equipmentFacadeService = serviceIntegration.getEquipmentFacadeService();
        Long equipmentId;
        // A failing facade call is logged and ends the save with null, so no history row is
        // written for that click.
        try {
            equipmentId = equipmentFacadeService.reportEquipment(equipmentParam);
        } catch (Exception e) {
            log.error("获取设备id调用服务失败，请求：{}", JSON.toJSONString(param), e);
            return null;
        }
        // An id of 0 is handled like a failure: it is logged and the click is not stored.
        if (equipmentId == 0) {
            log.info("获取设备id调用服务失败，请求：{}", JSON.toJSONString(param));
            return null;
        }
        //保存历史记录的bean
        ThirdpartyAdvertClickHistoryEntity historyBean = this.advertHandlerProxy.history(param);
        // 点击记录已存在则为重复上报，否则记入点击缓存
        if (redisSetAdapter.exists(ThirdpartyRedisConfig.ADVERT_CLICK_CACHE, equipmentId)) {
            // Duplicates are only logged, and the insert below still runs, so one equipment id can
            // have several history rows while the set holds it once.
            log.info("重复上报广告点击信息：{}", JSON.toJSONString(param));
        } else {
            redisSetAdapter.add(ThirdpartyRedisConfig.ADVERT_CLICK_CACHE, equipmentId);
        }
        // The row id comes from the sequence generator rather than the database, and equipmentId
        // links the row to the device registered above.
        historyBean.setId(sequenceCreater.nextLongId());
        historyBean.setEquipmentId(equipmentId);
        advertClickHistoryMapper.insert(historyBean);
        return equipmentId;
    }

    /**
     * Constructor injection: all five collaborators are kept in final fields and used together by
     * saveClickEvent.
     */
    public AdvertCallbackServiceImpl(RedisSetAdapter redisSetAdapter, SequenceCreater sequenceCreater, AdvertHandlerProxy advertHandlerProxy, ThirdpartyAdvertClickHistoryMapper advertClickHistoryMapper, BaseServiceIntegration serviceIntegration) {
        this.redisSetAdapter = redisSetAdapter;
        this.sequenceCreater = sequenceCreater;
        this.advertHandlerProxy = advertHandlerProxy;
        this.advertClickHistoryMapper = advertClickHistoryMapper;
        this.serviceIntegration = serviceIntegration;
    }
}
