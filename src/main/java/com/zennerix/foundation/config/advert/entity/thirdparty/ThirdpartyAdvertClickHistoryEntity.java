/*
 * One ad click from a third-party platform: its platform type, source app, callback URL, ip and
 * click time, later linked to a device and an activation time. type must equal a callback's
 * platform name for AdvertCallback to route the click, and matchMap is not stored.
 */
package com.zennerix.foundation.config.advert.entity.thirdparty;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;
import java.util.Map;

import lombok.Data;

/**
 * 第三方广告点击历史
 */
@Data
@TableName("t_thirdparty_advert_click_history")
public class ThirdpartyAdvertClickHistoryEntity {

    private Long id;

    private Long equipmentId;

    /**
     * ThridpartyAdvertEnum的名称
     */
    private String type;

    private String srcApp;

    /**
     * 广告平台的回调地址
     */
    private String callbackUrl;

    private String ip;

    /**
     * 点击时间戳
     */
    private String ts;

    private Date createTime;

    /**
     * 激活时间
     */
    private Date effectTime;

    /**
     * 事件是否已上报
     */
    @TableField(exist = false)
    private Map<String, Boolean> matchMap;
}
