/*
 * Device report payload that adds notification state, phone model, OS version, optional user id
 * and an app-info string to the inherited identifier fields.
 */
package com.zennerix.foundation.config.advert.param.thirdparty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.apache.commons.lang.builder.HashCodeBuilder;

@ApiModel("设备上报信息")
@Data
public class EquipmentParam extends EquipmentBaseInfo {

    @ApiModelProperty("用户是否开启了消息通知，true：开启、false：关闭")
    private boolean enableNotification;

    @ApiModelProperty("手机型号")
    private String phoneModel;

    @ApiModelProperty("操作系统版本")
    private String operatingSystem;

    @ApiModelProperty(value = "用户id",notes = "如果客户端本地有存userId（不管是否静默用户）则传入，确保app第一次下载时，未登录过的设备，请求当前接口时userId为空")
    private Long userId;

    @ApiModelProperty("用户设备应用信息[包含包名和应用名]仅支持安卓")
    private String appInfoParamList;


    @Override
    public int hashCode() {
        // Hashes every non-static, non-transient field of this class and all of its superclasses
        // by reflection, skipping any field named cliTime.
        return HashCodeBuilder.reflectionHashCode(this, new String[]{"cliTime"});
    }


}
