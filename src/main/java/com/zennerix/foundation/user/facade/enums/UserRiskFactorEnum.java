/*
 * Lists the user risk factors, each pairing a fixed integer code with a description.
 */
package com.zennerix.foundation.user.facade.enums;

public enum  UserRiskFactorEnum {

    /**
     * The codes run from 0 to 3, one per constant, and none repeats.
     */
    WITHDRAW_ACCOUNT_BIND_LIMIT(0,"提现绑定超过两个用户"),
    CREATE_WITHDRAW_INTERVAL_LIMIT(1,"创建用户到提现时间间隔太短"),
    BIND_EQUIPMENT_USER_NUM_LIMIT(2,"绑定同一设备的用户超过两个"),
    WITHDRAW_IP_LIMIT(3,"用户申请提现的来源ip超过了限制个数");

    private int code;

    private String description;

    public int getCode() {
        return code;
    }

    public String getDescription(){
        return description;
    }

    UserRiskFactorEnum(int code,String description){
        this.code=code;
        this.description=description;
    }
}
