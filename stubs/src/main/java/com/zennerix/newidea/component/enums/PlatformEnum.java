package com.zennerix.newidea.component.enums;

/**
 * Stand-in for the component library's platform enum.
 */
public enum PlatformEnum {

    ANDROID(1),

    IOS(2);

    private final int code;

    PlatformEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
