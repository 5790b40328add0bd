/*
 * Handles device activation reports over Dubbo by matching the device to a recorded advert click
 * and notifying the advert platform through AdvertCallback. active first asks getMatchEquipment,
 * which returns null unless adverts are enabled, the id is in the click set, the per-device
 * event-flag hash in Redis does not mark ACTIVE as reported, and a click record exists. After the
 * active callback it records the device's first activity date in a Redis hash sharded by id modulo
 * 100. When today is the day after that date, it sends a next-day retention callback at most once
 * per day, tracked in a per-day Redis set.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.facade;

import com.alibaba.fastjson.JSON;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.facade.service.ThirdpartyAdvertCallbackService;
import com.zennerix.foundation.config.advert.service.config.ThirdpartyProperties;
import com.zennerix.foundation.config.advert.service.constant.ThirdpartyRedisConfig;
import com.zennerix.foundation.config.advert.service.enums.CallbackEventType;
import com.zennerix.foundation.config.advert.service.thirdparty.callback.AdvertCallback;
import com.zennerix.foundation.config.advert.thirdparty.mapper.ThirdpartyAdvertClickHistoryMapper;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.redis.RedisSetAdapter;
import com.zennerix.newidea.component.tools.DateUtils;
import com.google.common.collect.Maps;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 广告激活
 */
@DubboService(protocol = "dubbo", version = "1.0.0")
public class ThirdpartyAdvertCallbackServiceImpl implements ThirdpartyAdvertCallbackService {
    private static final Logger log = LoggerFactory.getLogger(ThirdpartyAdvertCallbackServiceImpl.class);

    /**
     * Holds the set of advert-click device ids and the per-day sets of devices already sent a
     * next-day retention report.
     */
    private final RedisSetAdapter redisSetAdapter;

    /**
     * Backs the per-device event flag hashes and the sharded hashes of first activity dates.
     */
    private final RedisHashMapAdapter redisHashMapAdapter;

    private final ThirdpartyProperties thirdpartyProperties;

    /**
     * Looks up a device's advert click record by numeric id, both for matching and for the
     * retention step.
     */
    private final ThirdpartyAdvertClickHistoryMapper advertClickHistoryMapper;
    
    private final AdvertCallback advertCallback;

    /**
     * Does nothing unless getMatchEquipment returns a click record, so only matched advert devices
     * reach the first-activity and retention logic below.
     */
    @Override
    public void active(String equipmentId, Long userId, String srcApp) {
        ThirdpartyAdvertClickHistoryEntity matchRes = this.getMatchEquipment(equipmentId,CallbackEventType.ACTIVE);
        if (null == matchRes) {
            return;
        }
        // Stamped before the callback so the active report carries the time of this activation.
        matchRes.setEffectTime(new Date());
        advertCallback.active(matchRes);
        // 将设备首次活跃日期存入缓存
        if (null == equipmentId) {
            return;
        }
        // Long.valueOf throws NumberFormatException for a non-numeric id.
        Long equipment = Long.valueOf(equipmentId);
        // Shards the first-activity hash by id modulo 100, e.g. id 12345 is stored under the key
        // suffixed 45.
        KeyGenerator keyGenerator = ThirdpartyRedisConfig.ADVERT_ACTIVE_CACHE.copy().appendKey(equipment % 100);
        Date firstActiveDate = this.redisHashMapAdapter.get(keyGenerator, equipmentId, Date.class);
        // On the first activation now is stored and firstActiveDate stays null, so the retention
        // check is skipped; only later activations compare against the stored date.
        if (null == firstActiveDate) {
            this.redisHashMapAdapter.put(keyGenerator, equipment.toString(), new Date());
        }
        log.debug("设备 {} 首次活跃日期：{}", equipment, DateUtils.formatDateTime(firstActiveDate));
        if (null != firstActiveDate) {
            // Example: first active on day D gives nextDay D+1; an activation on D+1 qualifies,
            // while ones on D or D+2 only send the active report.
            Date nextDay = DateUtils.addField(firstActiveDate, Calendar.DAY_OF_YEAR, 1);
            // 如果，今天为第二天激活，则标识符合处理次日留存标准
            // 在符合对应时间的设备激活时才会处理
            // 其他的设备激活只对激活进行上报
            if (DateUtils.isSameDay(nextDay, new Date())) {
                log.info("符合条件，上报次留数据：{}", equipmentId);
                // 当日上报修改数据，暂存缓存中，防止重复推送
                KeyGenerator key = ThirdpartyRedisConfig.ADVERT_NEXT_DAY_LEFT_CACHE.copy()
                        .appendKey(DateUtils.PATTERN_NO_DELIMITER_FORMAT.get().format(new Date()));
                if (redisSetAdapter.exists(key, equipmentId)) {
                    log.info("{} 今日已上报次日留存，不做处理",equipment);
                    return;
                }
                matchRes = this.advertClickHistoryMapper.selectByEquipment(equipment);
                log.info("处理次日留存：{}", JSON.toJSONString(matchRes));
                // 处理次日留存
                if (null != matchRes){
                    advertCallback.nextDayLeft(matchRes);
                    redisSetAdapter.add(key, equipmentId);
                    redisSetAdapter.expire(key, DateUtils.getCurSeconds());
                }
            }
        }
    }

    /**
     * The returned record carries the device's event flag map through setMatchMap.
     */
    private ThirdpartyAdvertClickHistoryEntity getMatchEquipment(String equipmentId, CallbackEventType eventType) {
        if (!thirdpartyProperties.isEnableAdvert()) {
            return null;
        }
        if (!redisSetAdapter.exists(ThirdpartyRedisConfig.ADVERT_CLICK_CACHE, equipmentId)) {
            log.debug("{} 不是广告点击设备，不做处理",equipmentId);
            return null;
        }
        Map<String, Boolean> entries = getEventMap(equipmentId);
        // A new event is written as false and entries is replaced by a map holding only that
        // event, so the record then carries just this one flag.
        if (null == entries.get(eventType.name())) {
            log.debug("新增了上报{}事件,增加事件缓存",eventType.name());
            entries = addEventMap(equipmentId,eventType);
        }
        // A true flag means the event was already reported; the branch above guarantees the key is
        // present, so unboxing cannot hit null.
        if (entries.get(eventType.name())) {
            log.debug("设备[{}]已经上报过{}事件",equipmentId,eventType.name());
            return null;
        }
        ThirdpartyAdvertClickHistoryEntity matchRes = advertClickHistoryMapper.selectByEquipment(Long.valueOf(equipmentId));
        log.debug("匹配设备信息，回调广告平台，设备ID：{}",equipmentId);
        if (null != matchRes){
            matchRes.setMatchMap(entries);
            return matchRes;
        }
        return null;
    }

    /**
     * 添加上报事件的缓存
     */
    private Map<String,Boolean> addEventMap(String equipmentId,CallbackEventType callbackEventType){
        // Writes only this field, leaving the device's other event flags in the hash as they are.
        KeyGenerator key = ThirdpartyRedisConfig.ADVERT_EVENT_CALLBACK_CACHE.copy().appendKey(equipmentId);
        redisHashMapAdapter.put(key,callbackEventType.name(), false);
        Map<String,Boolean> entries = Maps.newHashMap();
        entries.put(callbackEventType.name(),false);
        return entries;
    }

    /**
     * An absent or empty hash is seeded with ACTIVE, LOGIN, PAYMENT and CRUX_BEHAVIORS set to
     * false, in Redis and in the returned map alike.
     */
    private Map<String,Boolean> getEventMap(String equipmentId){
        KeyGenerator key = ThirdpartyRedisConfig.ADVERT_EVENT_CALLBACK_CACHE.copy().appendKey(equipmentId);
        Map<String, Boolean> entries = redisHashMapAdapter.entries(key, Boolean.class);
        if(null == entries || entries.size() == 0){
            // 初始化事件
            entries = Maps.newHashMap();
            entries.put(CallbackEventType.ACTIVE.name(),false);
            entries.put(CallbackEventType.LOGIN.name(),false);
            entries.put(CallbackEventType.PAYMENT.name(),false);
            entries.put(CallbackEventType.CRUX_BEHAVIORS.name(),false);
            redisHashMapAdapter.putAll(key, entries);
        }
        return entries;
    }

    /**
     * All collaborators come in through the constructor and are kept in final fields.
     */
    public ThirdpartyAdvertCallbackServiceImpl(RedisSetAdapter redisSetAdapter, RedisHashMapAdapter redisHashMapAdapter, ThirdpartyProperties thirdpartyProperties, ThirdpartyAdvertClickHistoryMapper advertClickHistoryMapper, AdvertCallback advertCallback) {
        this.redisSetAdapter = redisSetAdapter;
        this.redisHashMapAdapter = redisHashMapAdapter;
        this.thirdpartyProperties = thirdpartyProperties;
        this.advertClickHistoryMapper = advertClickHistoryMapper;
        this.advertCallback = advertCallback;
    }
}
