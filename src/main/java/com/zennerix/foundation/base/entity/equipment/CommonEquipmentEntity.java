/*
 * Maps rows of t_common_equipment, keyed by the device id settled during reporting. Raw
 * identifiers sit beside their MD5 columns. The report handler fills the MD5 columns by property
 * name from its identifier map, so those map keys must match these field names.
 */
package com.zennerix.foundation.base.entity.equipment;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 设备信息，id即设备id
 */
@Data
@TableName("t_common_equipment")
public class CommonEquipmentEntity {

    private Long id;

    private String srcApp;

    private Integer platform;

    private String phoneBrand;

    private String phoneModel;

    private String imei;

    private String imeiMd5;

    private String androidId;

    private String androidIdMd5;

    private String oaid;

    private String oaidMd5;

    private String mac;

    private String macMd5;

    private String idfa;

    private String idfaMd5;

    private String iosId;

    private String iosIdMd5;

    /**
     * 首次记录时间
     */
    private Date createTime;

    private Date modifyTime;
}
