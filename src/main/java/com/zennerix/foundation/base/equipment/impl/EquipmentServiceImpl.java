/*
 * Resolves a reported device to an equipment id under a Redis lock keyed on the param's hashCode.
 * Reports with an unknown platform or no identifier are answered with id 0. The rest have their
 * phone brand lower-cased and then either keep the caller's devcId or look up their MD5
 * identifiers in sharded Redis hashes, drawing a new id from SequenceCreater on a miss.
 * Identifiers flow from convertIdentify (raw values found by reflection) to convertMd5Identify
 * (which adds computed MD5s to that same map and builds the MD5 map) to the lookup. Both maps then
 * go to EquipmentReportHandleService, and EQUIPMENT_REPORT requests also activate the device
 * through ConfigIntegrationService.
 */
package com.zennerix.foundation.base.equipment.impl;

import com.zennerix.foundation.base.bo.EquipmentReportBO;
import com.zennerix.foundation.base.constants.BaseDistributeKeyConstant;
import com.zennerix.foundation.base.constants.BaseRedisKeyConstant;
import com.zennerix.foundation.base.enums.EquipmentIdentifyEnum;
import com.zennerix.foundation.base.constants.enums.EquipmentReportTypeEnum;
import com.zennerix.foundation.base.dto.EquipmentInfoDTO;
import com.zennerix.foundation.base.equipment.EquipmentReportHandleService;
import com.zennerix.foundation.base.equipment.EquipmentService;
import com.zennerix.foundation.base.integration.ConfigIntegrationService;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.newidea.component.JSON;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.redis.DistributedLock;
import com.zennerix.newidea.component.redis.KeyGenerator;
import com.zennerix.newidea.component.redis.RedisHashMapAdapter;
import com.zennerix.newidea.component.tools.MD5Util;
import com.zennerix.newidea.component.uuid.SequenceCreater;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ReflectionUtils;

@Slf4j
@Service
@AllArgsConstructor
public class EquipmentServiceImpl implements EquipmentService {

    /**
     * 默认的屏蔽设备
     */
    private static final Long DEFAULT_BLOCK_DEVICE = 0L;

    /**
     * Package-private so EquipmentFacadeServiceImpl can read the EquipmentInfoDTO back out of the
     * Message.
     */
    static final String RESULT_DTO_NAME = "resultDTO";

    private final RedisHashMapAdapter redisHashMapAdapter;

    private final SequenceCreater sequenceCreater;

    private final DistributedLock distributedLock;

    private final EquipmentReportHandleService equipmentReportHandleService;

    private final ConfigIntegrationService configIntegrationService;

    /**
     * 上报设备信息
     * @param equipmentReportParam 上报设备参数
     * @param reportTypeEnum 上报类型
     * @return 设备信息
     */
    @Override
    public Message reportEquipment(EquipmentReportParam equipmentReportParam, EquipmentReportTypeEnum reportTypeEnum) {

        // The key is built from equipmentReportParam.hashCode(), so two concurrent requests block
        // each other only when their params produce the same hash code.
        String reportLockKey = buildReportLockKey(equipmentReportParam);
        // When the key is already held, the request is answered as unsuccessful before any lookup
        // or write, and the facade turns that into device 0.
        if (!distributedLock.lock(reportLockKey)) {
            log.error("上报设备信息存在重复请求:[{}]", equipmentReportParam);
            return Message.build(Boolean.FALSE, "创建设备信息存在重复请求");
        }
        // The lock is already held here, so every return path from this point on must unlock
        // reportLockKey, and an exception unlocks it before it is thrown on.
        try {
            // Any platform other than iOS or Android is answered as a success carrying id 0, not
            // as a failure.
            if (PlatformEnum.IOS.getCode() != equipmentReportParam.getPlatform()
                    && PlatformEnum.ANDROID.getCode() != equipmentReportParam.getPlatform()) {
                log.error("传递了错误的平台类型，返回默认空设备id：{}, 参数信息: {}", DEFAULT_BLOCK_DEVICE, JSON.toJSONString(equipmentReportParam));
                distributedLock.unlock(reportLockKey);
                // Unlocks before returning because this early exit leaves the try block without
                // passing the catch.
                return Message.build(Boolean.TRUE).addParam(RESULT_DTO_NAME, new EquipmentInfoDTO(DEFAULT_BLOCK_DEVICE));
            }

            // 获取设备唯一标识列表
            Map<String, String> identifyMap = this.convertIdentify(equipmentReportParam);
            // 根据MD5值的处理，保留已有MD5值和进行MD5加密处理
            Map<String, String> md5IdentifyMap = this.convertMd5Identify(identifyMap, equipmentReportParam);
            // 若唯一标识md5都为空
            if (md5IdentifyMap.isEmpty()) {
                // Reached when no identifier, raw or MD5, was non-blank for the platform; no id is
                // minted and nothing is handed to the report handler.
                log.error("上报设备信息未传递任何唯一标识，返回默认空设备id：{}, 参数信息: {}", DEFAULT_BLOCK_DEVICE,
                    JSON.toJSONString(equipmentReportParam));
                distributedLock.unlock(reportLockKey);
                return Message.build(Boolean.TRUE).addParam(RESULT_DTO_NAME, new EquipmentInfoDTO(DEFAULT_BLOCK_DEVICE));
            }

            // Runs after the rejections and before handleReportData, so only accepted reports are
            // changed and the stored brand is lower case; it mutates the caller's param object.
            handlePhoneBrand(equipmentReportParam);

            // 若参数 上报的设备id 不为空 说明是更新其他相关关联信息

            if (Objects.nonNull(equipmentReportParam.getDevcId())) {
                // A caller-supplied devcId is used as given, without a Redis lookup, and is passed
                // to the handler as an existing device (isNew false); activation happens before
                // the handler here.
                this.notifyActiveEquipment(equipmentReportParam.getSrcApp(),reportTypeEnum, equipmentReportParam.getDevcId());
                // 更新关联标识
                equipmentReportHandleService.handleReportData(new EquipmentReportBO(false,
                    equipmentReportParam.getDevcId(), equipmentReportParam, identifyMap, md5IdentifyMap));
                distributedLock.unlock(reportLockKey);
                return Message.build(Boolean.TRUE).addParam(RESULT_DTO_NAME, new EquipmentInfoDTO(equipmentReportParam.getDevcId()));
            }

            // 上报设备id为空，根据多唯一标识去查询redis
            // 返回设备id
            Long equipmentId = handleReportInfo(equipmentReportParam, identifyMap, md5IdentifyMap);
            // On this path activation runs after handleReportData, which handleReportInfo has
            // already called.
            this.notifyActiveEquipment(equipmentReportParam.getSrcApp(),reportTypeEnum, equipmentId);
            distributedLock.unlock(reportLockKey);
            return Message.build(Boolean.TRUE).addParam(RESULT_DTO_NAME, new EquipmentInfoDTO(equipmentId));
        } catch (RuntimeException e) {
            // Unlocks and rethrows the same exception so a failing report does not leave its key
            // locked.
            distributedLock.unlock(reportLockKey);
            throw e;
        }


    }

    /**
     * 激活设备
     * @param srcApp 来源App
     * @param reportTypeEnum 上报类型
     * @param equipmentId 设备id
     */
    private void notifyActiveEquipment(String srcApp, EquipmentReportTypeEnum reportTypeEnum, Long equipmentId){
        // Only EQUIPMENT_REPORT activates; the facade's ADVERT_REQUEST never does.
        if(EquipmentReportTypeEnum.EQUIPMENT_REPORT == reportTypeEnum){
            // The id is sent as its decimal string, with null as the second argument.
            configIntegrationService.active(String.valueOf(equipmentId),null,srcApp);
        }
    }

    /**
     * 处理设备品牌信息，统一做小写转换
     *
     * @param equipmentReportParam 请求参数
     */
    private void handlePhoneBrand(EquipmentReportParam equipmentReportParam) {
        String phoneBrand = equipmentReportParam.getPhoneBrand();
        if (Objects.nonNull(phoneBrand)) {
            // For example "HUAWEI" becomes "huawei"; a null brand is left null.
            equipmentReportParam.setPhoneBrand(phoneBrand.toLowerCase());
        }
    }




    /**
     * 根据唯一标识确定设备id，找不到则生成新的设备id，并处理上报数据
     * @param equipmentReportParam 设备信息参数
     * @param identifyParamMap 唯一标识列表
     * @param md5IdentifyParamMap 唯一标识MD5列表
     * @return 设备id
     */
    private Long handleReportInfo(EquipmentReportParam equipmentReportParam,
                                  Map<String, String> identifyParamMap,
                                  Map<String, String> md5IdentifyParamMap) {

        // The platform was already checked in reportEquipment, so anything that is not iOS here is
        // Android.
        PlatformEnum platformType = PlatformEnum.ANDROID;
        if (PlatformEnum.IOS.getCode() == equipmentReportParam.getPlatform()) {
            platformType = PlatformEnum.IOS;
        }
        // 查询redis唯一标识与设备Id的对应关系，确定当前上报的为新设备还是老设备
        Long equipmentId = this.getDeviceIdByCache(md5IdentifyParamMap, platformType);
        // 没有根据唯一标识找到设备，则创建新的设备id，并存储关联关系
        boolean isNewEquipment = false;
        // Null means no MD5 identifier matched in Redis, so the device is treated as new.
        if (null == equipmentId) {
            isNewEquipment = true;
            // The Redis identifier links that getDeviceIdByCache reads are not written in this
            // class; isNewEquipment tells the handler this id has just been created.
            equipmentId = sequenceCreater.nextLongId();
        }
        equipmentReportHandleService.handleReportData(new EquipmentReportBO(isNewEquipment, equipmentId, equipmentReportParam,
            identifyParamMap, md5IdentifyParamMap));
        return equipmentId;
    }

    /**
     * 根据设备唯一标识列表查询设备id
     * @param md5IdentifyParamMap 设备唯一标识列表
     * @param platform 平台
     * @return 设备id
     */
    private Long getDeviceIdByCache(Map<String, String> md5IdentifyParamMap, PlatformEnum platform){
        // 查询redis唯一标识与设备Id的对应关系，确定当前上报的为新设备还是老设备
        Long equipmentId = null;
        // 遍历设备唯一标识，获取上报设备的唯一标识
        for (EquipmentIdentifyEnum identifyEnum : EquipmentIdentifyEnum.getMd5IdentifyList(platform)) {
            // Identifiers are tried in the order returned by getMd5IdentifyList, and the first one
            // found in Redis decides the id, so that order is the priority when identifiers point
            // at different devices.
            String identifyValue = md5IdentifyParamMap.get(identifyEnum.getType());
            if (Objects.nonNull(identifyValue)) {
                // The MD5 value picks one of 20 hash buckets for its identifier type, and the same
                // value is then the field looked up inside that hash.
                KeyGenerator key = buildIdentifyCacheKey(identifyEnum.getType(), identifyValue);
                equipmentId = redisHashMapAdapter.get(key, identifyValue, Long.class);
                if (Objects.nonNull(equipmentId)) {
                    return equipmentId;
                }
            }
        }
        // Only reached when nothing matched, so this is always null.
        return equipmentId;
    }

    /**
     * 如果已有MD5值则值传递；否则进行MD5加密传递
     * @param identifyMap 已有唯一标识列表
     * @param equipmentReportParam 设备信息参数
     * @return 设备唯一标识MD5Map
     */
    private Map<String, String> convertMd5Identify(Map<String, String> identifyMap,
                                                   EquipmentReportParam equipmentReportParam) {
        Map<String, String> md5IdentifyParamMap = new HashMap<>(7);
        // An MD5 is computed only when the caller sent no MD5 for that identifier but did send the
        // raw value. A caller-sent MD5 reaches the result only through identifyMap, that is, when
        // convertIdentify read that field.
        if(equipmentReportParam.getPlatform() == PlatformEnum.ANDROID.getCode()){
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getAndroidIdMd5()) && StringUtils.isNotBlank(equipmentReportParam.getAndroidId())) {
                // Writes into the caller's identifyMap, so the raw map later passed to
                // handleReportData also carries the computed MD5s.
                identifyMap.put(EquipmentIdentifyEnum.ANDROID_ID_MD5.getType(), MD5Util.md5(equipmentReportParam.getAndroidId()));
            }
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getImeiMd5()) && StringUtils.isNotBlank(equipmentReportParam.getImei())) {
                identifyMap.put(EquipmentIdentifyEnum.ANDROID_IMEI_MD5.getType(), MD5Util.md5(equipmentReportParam.getImei()));
            }
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getOaidMd5()) && StringUtils.isNotBlank(equipmentReportParam.getOaid())) {
                identifyMap.put(EquipmentIdentifyEnum.OAID_MD5.getType(), MD5Util.md5(equipmentReportParam.getOaid()));
            }
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getMacMd5()) && StringUtils.isNotBlank(equipmentReportParam.getMac())) {
                identifyMap.put(EquipmentIdentifyEnum.MAC_MD5.getType(), MD5Util.md5(equipmentReportParam.getMac()));
            }
            // 安卓平台，将已有和加密后的设备MD5值存入
            this.fillAndroidMd5IdentifyMap(identifyMap, md5IdentifyParamMap);
        } else if (equipmentReportParam.getPlatform() == PlatformEnum.IOS.getCode()) {
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getIdfaMd5()) && StringUtils.isNotBlank(equipmentReportParam.getIdfa())) {
                // Same rule as on Android: hash the raw IDFA only when no IDFA MD5 was sent.
                identifyMap.put(EquipmentIdentifyEnum.IOS_IDFA_MD5.getType(), MD5Util.md5(equipmentReportParam.getIdfa()));
            }
            // 如果未传递MD5加密的值，进行MD5加密
            if (StringUtils.isBlank(equipmentReportParam.getIosIdMd5()) && StringUtils.isNotBlank(equipmentReportParam.getIosId())) {
                identifyMap.put(EquipmentIdentifyEnum.IOS_DEVICE_ID_MD5.getType(), MD5Util.md5(equipmentReportParam.getIosId()));
            }
            // ios平台，将已有和加密后的设备MD5值存入
            this.fillIosMd5IdentifyMap(identifyMap, md5IdentifyParamMap);
        }
        // If no identifier produced an MD5 the map is empty, which makes reportEquipment return
        // device 0.
        return md5IdentifyParamMap;
    }

    /**
     * 为取ios唯一标识Map
     * @param identifyMap userOpen传递标识列表
     */
    private void fillIosMd5IdentifyMap(Map<String, String> identifyMap, Map<String, String> md5IdentifyParamMap) {
        // Blank or absent values are skipped, so only usable iOS MD5s enter the lookup map.
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.IOS_IDFA_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.IOS_IDFA_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.IOS_IDFA_MD5.getType()));
        }
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.IOS_DEVICE_ID_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.IOS_DEVICE_ID_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.IOS_DEVICE_ID_MD5.getType()));
        }
    }

    /**
     * 为取android唯一标识Map
     * @param identifyMap userOpen传递标识列表
     */
    private void fillAndroidMd5IdentifyMap(Map<String, String> identifyMap, Map<String, String> md5IdentifyParamMap) {
        // Copies only the four Android MD5 types, dropping blanks; raw identifiers in identifyMap
        // are not carried over.
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.ANDROID_IMEI_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.ANDROID_IMEI_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.ANDROID_IMEI_MD5.getType()));
        }
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.ANDROID_ID_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.ANDROID_ID_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.ANDROID_ID_MD5.getType()));
        }
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.OAID_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.OAID_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.OAID_MD5.getType()));
        }
        if(StringUtils.isNotBlank(identifyMap.get(EquipmentIdentifyEnum.MAC_MD5.getType()))){
            md5IdentifyParamMap.put(EquipmentIdentifyEnum.MAC_MD5.getType(), identifyMap.get(EquipmentIdentifyEnum.MAC_MD5.getType()));
        }
    }

    /**
     * 判断不为空的唯一标识，供md5加密
     * @param equipmentReportParam 唯一标识参数
     * @return 唯一标识列表
     */
    private Map<String, String> convertIdentify(EquipmentReportParam equipmentReportParam) {
        Map<String, String> identifyParamMap = new HashMap<>(10);
        PlatformEnum platformEnumType = PlatformEnum.ANDROID;
        if (equipmentReportParam.getPlatform() == PlatformEnum.IOS.getCode()) {
            platformEnumType = PlatformEnum.IOS;
        }
        // 根据平台获取不同平台的唯一码
        List<EquipmentIdentifyEnum> identifyList = EquipmentIdentifyEnum.getIdentifyList(platformEnumType);
        for (EquipmentIdentifyEnum identifyEnum : identifyList) {
            // The enum's type string is used as a field name of EquipmentReportParam; a type with
            // no field of that name is skipped silently.
            Field field = ReflectionUtils.findField(EquipmentReportParam.class, identifyEnum.getType());
            if (null != field) {
                ReflectionUtils.makeAccessible(field);
                // The cast requires every matched field to be a String; any other field type
                // throws ClassCastException here.
                String value = (String) ReflectionUtils.getField(field, equipmentReportParam);
                // Blank values are left out, so a caller sending "" for an identifier is treated
                // as not sending it.
                if (StringUtils.isNotBlank(value)) {
                    identifyParamMap.put(identifyEnum.getType(), value);
                }
            }
        }
        return identifyParamMap;
    }

    /**
     * 构建key
     * @param identifyKey key
     * @param identifyValue value
     * @return key
     */
    static KeyGenerator buildIdentifyCacheKey(String identifyKey, String identifyValue) {
        // Example: a value whose hashCode is -45 gives abs 45, and 45 % 20 = 5, so it lands in
        // bucket 5 of the 0 to 19 buckets for its identifier type.
        int hashCode = identifyValue.hashCode();
        int index = Math.abs(hashCode) % 20;
        // The key is the base key with the identifier type and then the bucket index appended,
        // built on a copy() of the constant.
        return BaseRedisKeyConstant.EQUIPMENT_BASE_KEY.copy().appendKey(identifyKey).appendKey(index);
    }

    /**
     * 构建上报锁的key
     *
     * @param equipmentReportParam 设备信息参数
     * @return key
     */
    private String buildReportLockKey(EquipmentReportParam equipmentReportParam) {
        // gen() turns the built key into the string used with the distributed lock.
        return BaseDistributeKeyConstant.EQUIP_REPORT_LOCK_KEY.copy()
            .appendKey(equipmentReportParam.hashCode()).gen();
    }
}
