/*
 * Update modes with their state codes: 0 is a reminder and 1 is a forced update.
 */
package com.zennerix.foundation.base.constants.enums;

/**
 * 版本更新方式
 */
public enum VersionForceEnums {
    /**
     * 提醒更新
     */
    REMING_UPDATE(0),
    /**
     * 强制更新
     */
    FORCE_UPDATE(1);

    private int state;

    VersionForceEnums(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
