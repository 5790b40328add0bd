/*
 * Carries the inputs of an advert request on top of the shared BasicParam fields. Lombok generates
 * the accessors, and equals/hashCode also compare the inherited fields.
 */
package com.zennerix.foundation.config.advert.facade.param;

import com.zennerix.foundation.config.advert.facade.bo.UserInfoBaseBo;
import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 广告接口入参基本数据
 */
@Data
@ApiModel("广告请求接口上行参数")
@EqualsAndHashCode(callSuper = true)
public class AdvertParam extends BasicParam {

    @ApiModelProperty(value = "广告位code")
    private String positionCode;

    /**
     * The user data is a nested object rather than flat fields on this class.
     */
    @ApiModelProperty(value = "用户数据")
    private UserInfoBaseBo userInfo;

    /**
     * The region code is held as text, not as a number.
     */
    @ApiModelProperty(value = "地区code")
    private String areaCode;

}
