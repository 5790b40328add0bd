/*
 * Receives click callbacks from two ad platforms under the advert/thirdparty/public path. Each
 * endpoint binds request parameters into a param object, passes it to AdvertCallbackService, and
 * replies 200 with an empty body.
 */
package com.zennerix.foundation.config.advert.thirdparty.api.controller;

import com.zennerix.foundation.config.advert.param.thirdparty.KuaishouClickParam;
import com.zennerix.foundation.config.advert.param.thirdparty.TtAdvertParam;
import com.zennerix.foundation.config.advert.service.thirdparty.AdvertCallbackService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "2-01 第三方广告回调接口", description = "进行渠道投放时，触发对应的行为后会调用")
@RestController
@RequestMapping("advert/thirdparty/public")
public class AdvertPublicController {

    @Autowired
    private AdvertCallbackService advertCallbackService;

    @ApiOperation(value = "2-01-12 头条点击事件上报", notes = "头条点击事件上报")
    @RequestMapping("tt")
    public ResponseEntity tt(TtAdvertParam param) {
        advertCallbackService.addTtClick(param);
        // Replies 200 only if addTtClick returns normally; any exception it throws is not caught
        // here.
        return ResponseEntity.ok().build();
    }

    @ApiOperation(value = "2-01-12 快手投放广告效果监控", notes = "投放到快手的点击下载效果监控")
    @RequestMapping("kuaishou/click")
    public ResponseEntity kuaishouClick(KuaishouClickParam param) {
        // Same flow as tt, routed to the Kuaishou handler.
        advertCallbackService.addKuaishouCallback(param);
        return ResponseEntity.ok().build();
    }
}
