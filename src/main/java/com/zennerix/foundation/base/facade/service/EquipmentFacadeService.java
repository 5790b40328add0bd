package com.zennerix.foundation.base.facade.service;

import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;

import java.util.List;

/**
 *
 * 设备管理接口类
 */
public interface EquipmentFacadeService {


    /**
     * 上报设备信息
     */
    Long reportEquipment(EquipmentBO equipmentVO);


    /**
     * 根据设备id判断用户是否是新用户
     */
    Boolean judgeNewUser(Long equipmentId);

    /**
     * 根据设备id查询app安装列表
     */
    List<EquipmentAppInfoDTO> queryInstallAppList(Long equipmentId);


    /**
     * 根据可能的equipmentId获取真正的equipmentId
     */
    Long getTrueEquipmentId(Long possibleEquipmentId);

}
