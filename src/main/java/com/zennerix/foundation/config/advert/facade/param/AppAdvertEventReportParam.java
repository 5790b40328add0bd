/*
 * Holds one advert event reported from the app: the source app, the advert type and the device,
 * added to the BaseParam fields, with equality that also covers the inherited fields.
 */
package com.zennerix.foundation.config.advert.facade.param;

import com.zennerix.newidea.component.vo.BaseParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * app端广告事件上报
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel
public class AppAdvertEventReportParam extends BaseParam {

    @ApiModelProperty(value = "srcApp",required = true)
    private String srcApp;

    @ApiModelProperty(value = "广告类型  如激励视频什么的",required = true)
    private String advertType;

    /**
     * The boxed Long is null when no device id is sent. The required flag only documents this in
     * Swagger.
     */
    @ApiModelProperty(value = "设备id",required = true)
    private Long equipmentId;

}
