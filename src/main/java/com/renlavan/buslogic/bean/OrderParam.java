/*
 * Collects a bank name and number, an amount, a phone, reason text, a type code and a user id into
 * a serializable ParamValue with plain accessors and no validation.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class OrderParam implements ParamValue, Serializable {
    private String bankName;
    /**
     * Kept as a String, so leading zeros and long digit runs survive, which a numeric type would
     * drop or overflow.
     */
    private String bankNum;
    /**
     * A float, so amounts like 0.1 are inexact.
     */
    private float money;
    private String phone;
    private String refundCause;
    private int type;
    /**
     * An int here, while InputParameter keeps userId as long.
     */
    private int userId;

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public float getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
