/*
 * Turns the parameters of a TT click into an EquipmentBO for the device and a click-history row
 * holding the callback URL. type() gives the same name that TtCallback.platform() returns, so
 * stored clicks are routed back to that callback.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.clickcallback.impl;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.param.thirdparty.TtAdvertParam;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;
import com.zennerix.foundation.config.advert.service.thirdparty.clickcallback.AdvertHandler;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 今日头条点击：imei、androidid、mac为MD5值
 */
@Component
public class TtAdvertHandler implements AdvertHandler<TtAdvertParam> {

    @Override
    public EquipmentBO equipment(TtAdvertParam param) {
        EquipmentBO equipmentBO = new EquipmentBO();
        equipmentBO.setSrcApp(param.getSrcApp());
        // A non-blank raw idfa marks iOS, otherwise the device counts as Android; the param's os
        // field is not read.
        equipmentBO.setPlatform(StringUtils.isBlank(param.getIdfa()) ? PlatformEnum.ANDROID.getCode() : PlatformEnum.IOS.getCode());
        // imei, androidid and mac arrive as MD5 values, so they fill the MD5 fields, while oaid
        // and idfa stay raw.
        equipmentBO.setImeiMd5(param.getImei());
        equipmentBO.setAndroidIdMd5(param.getAndroidid());
        equipmentBO.setOaid(param.getOaid());
        equipmentBO.setIdfa(param.getIdfa());
        equipmentBO.setMacMd5(param.getMac());
        return equipmentBO;
    }

    @Override
    public ThirdpartyAdvertClickHistoryEntity history(TtAdvertParam param) {
        // id, equipmentId and effectTime stay unset, and createTime is the server time when the
        // row is built.
        ThirdpartyAdvertClickHistoryEntity history = new ThirdpartyAdvertClickHistoryEntity();
        history.setType(type());
        history.setSrcApp(param.getSrcApp());
        history.setCallbackUrl(param.getCallback_url());
        history.setIp(param.getIp());
        history.setTs(param.getTs());
        history.setCreateTime(new Date());
        return history;
    }

    @Override
    public String type() {
        return ThridpartyAdvertEnum.TT.name();
    }
}
