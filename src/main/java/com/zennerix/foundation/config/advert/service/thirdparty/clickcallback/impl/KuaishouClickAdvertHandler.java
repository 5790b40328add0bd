/*
 * Turns the parameters of a KUAISHOU_CLICK click into two records: an EquipmentBO describing the
 * device and a click-history row holding the callback URL. type() yields the same enum name that
 * KuaishouCallback.platform() returns, so a stored row is routed back to that callback.
 */
package com.zennerix.foundation.config.advert.service.thirdparty.clickcallback.impl;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.config.advert.entity.thirdparty.ThirdpartyAdvertClickHistoryEntity;
import com.zennerix.foundation.config.advert.param.thirdparty.KuaishouClickParam;
import com.zennerix.foundation.config.advert.service.enums.ThridpartyAdvertEnum;
import com.zennerix.foundation.config.advert.service.thirdparty.clickcallback.AdvertHandler;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 快手点击
 */
@Component
public class KuaishouClickAdvertHandler implements AdvertHandler<KuaishouClickParam> {

    @Override
    public EquipmentBO equipment(KuaishouClickParam param) {
        EquipmentBO equipmentBO = new EquipmentBO();
        equipmentBO.setSrcApp(param.getSrcApp());
        // A non-blank idfa MD5 marks iOS; every other click counts as Android, including one that
        // carries no ids at all.
        equipmentBO.setPlatform(StringUtils.isBlank(param.getIdfaMd5()) ? PlatformEnum.ANDROID.getCode() : PlatformEnum.IOS.getCode());
        // The imei goes into the raw imei field, while the idfa and Android id arrive hashed and
        // go into the MD5 fields.
        equipmentBO.setImei(param.getImei());
        equipmentBO.setOaid(param.getOaid());
        equipmentBO.setIdfaMd5(param.getIdfaMd5());
        equipmentBO.setAndroidIdMd5(param.getAndroidIdMd5());
        return equipmentBO;
    }

    @Override
    public ThirdpartyAdvertClickHistoryEntity history(KuaishouClickParam param) {
        // id, equipmentId and effectTime stay unset here, and createTime is the server time when
        // the row is built.
        ThirdpartyAdvertClickHistoryEntity history = new ThirdpartyAdvertClickHistoryEntity();
        history.setType(type());
        history.setSrcApp(param.getSrcApp());
        history.setCallbackUrl(param.getCallback());
        history.setIp(param.getIp());
        history.setTs(param.getTs());
        history.setCreateTime(new Date());
        return history;
    }

    @Override
    public String type() {
        return ThridpartyAdvertEnum.KUAISHOU_CLICK.name();
    }
}
