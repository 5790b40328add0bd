/*
 * Classifies a domain by landing-page kind: not a landing page, promotion or activity.
 */
package com.zennerix.foundation.base.facade.enums;

/**
 * 域名落地页场景
 */
public enum DomainViewSceneEnum {

    NONE("非落地页域名"),

    PROMOTION("推广落地页域名"),

    ACTIVITY("活动落地页域名");

    private String desc;

    DomainViewSceneEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the label fixed at declaration.
     */
    public String getDesc() {
        return desc;
    }
}
