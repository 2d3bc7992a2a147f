/*
 * Holds a reply carrying a message string and the int id of a bank card, read back through
 * getters.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class CardID implements ParamValue, Serializable {

    /**
     * 返回信息
     */
    private String message;

    /**
     * 银行卡ID
     */
    private int bankcardid;

    /**
     * Returns 0 if the id was never set. It is the same type as AddModifyCard.bankcardid.
     */
    public int getBankcardid() {
        return bankcardid;
    }

    public String getMessage() {
        return message;
    }

    public void setBankcardid(int bankcardid) {
        this.bankcardid = bankcardid;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
