/*
 * Click-report form holding the reporting user's id and a source app string; generated equals and
 * hashCode also take in the BaseBean superclass fields.
 */
package com.zennerix.foundation.config.advert.param.thirdparty;

import com.zennerix.newidea.component.vo.BaseBean;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点击上报参数
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class ClickFormParam extends BaseBean {


    @ApiModelProperty(value = "用户id", required = true)
    private Long userId;

    /**
     * Swagger's required flag only marks the documented model; nothing here rejects a null value.
     */
    @ApiModelProperty(value = "ID", required = true)
    private String srcApp;


}
