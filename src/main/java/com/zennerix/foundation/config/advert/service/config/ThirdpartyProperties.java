package com.zennerix.foundation.config.advert.service.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 广告
 */
@Component
@ConfigurationProperties(prefix = "thirdparty.config")
@Data
public class ThirdpartyProperties {
    /**
     * 是否启动广告
     */
    private boolean enableAdvert = true;
    /**
     * 启动微信模板消息通知
     */
    private boolean enableWxMpTempMsg = true;
}
