/*
 * Mutable holder for three float account amounts, read and written only through plain getters and
 * setters with no checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: AccountInfo
 * @Description: 账户信息实体
 */
public class AccountInfo implements ParamValue, Serializable {

    /**
     * 可用余额
     */
    private float available;
    /**
     * 账户余额
     */
    private float balance;

    /**
     * 冻结金额
     */
    private float freeze;

    public float getAvailable() {
        return available;
    }

    public float getBalance() {
        return balance;
    }

    public float getFreeze() {
        return freeze;
    }

    /**
     * Each setter stores its value on its own: nothing here keeps the balance, available and
     * frozen amounts consistent with each other, so callers must.
     */
    public void setAvailable(float available) {
        this.available = available;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setFreeze(float freeze) {
        this.freeze = freeze;
    }

}
