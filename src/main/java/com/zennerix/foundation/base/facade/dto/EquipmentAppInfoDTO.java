/*
 * One app installed on a device: its package name and display name.
 */
package com.zennerix.foundation.base.facade.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备安装的应用
 */
@Data
public class EquipmentAppInfoDTO implements Serializable {

    private String packageName;

    private String appName;
}
