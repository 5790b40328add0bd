/*
 * Lists the scenes a domain name is used for, from in-site H5 and short links to outside sharing,
 * WeChat intermediate pages and server hosts, each constant carrying a fixed description.
 */
package com.zennerix.foundation.base.facade.enums;

/**
 * 域名场景
 */
public enum DomainSceneEnum {

    /**
     * 站内 H5
     */
    INNER_H5("站内h5"),

    /**
     * 淘宝授权
     */
    AUTH_TAOBAO("淘宝授权"),

    /**
     * 用于短链
     */
    SHORT("短链"),

    /**
     * 站外分享
     */
    OUTSIDE_SHARE("站外分享"),

    /**
     * 站外落地页
     */
    OUTSIDE_SHARE_VIEW("站外落地页"),

    /**
     * 站外微信用户授权中间页
     */
    WECHAT_AUTH("站外微信用户授权中间页"),

    /**
     * 站外微信支付中间页
     */
    WECHAT_PAY("站外微信支付中间页"),

    /**
     * 服务器域名
     */
    SERVER_HOST("服务器域名"),

    /**
     * 运营后台域名
     */
    MANAGE_HOST("运营后台域名"),

    /**
     * 服务端对接第三方时使用的域名
     */
    THIRD_PARTY_HOST("服务端第三方对接域名"),

    /**
     * 微信二次分享短链
     */
    WECHAT_SHORT("微信二次分享短链");

    /**
     * Set only by the constructor and not reassigned in this enum.
     */
    private String desc;

    DomainSceneEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the label given at declaration; every constant passes a string literal, so it is
     * never null.
     */
    public String getDesc() {
        return desc;
    }
}
