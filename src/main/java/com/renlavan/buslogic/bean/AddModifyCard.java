/*
 * Holds one bank-card change request: an operation code, the card and user ids, and the card
 * number, bank, holder and phone strings, set through setters and read back unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: AddModifyCard
 * @Description: 添加或修改银行卡信息...
 */
public class AddModifyCard implements ParamValue, Serializable {

    /**
     * 操作 1：新增 2：修改 3：删除
     */
    private int operation;

    /**
     * 银行卡ID
     */
    private int bankcardid;

    /**
     * 用户ID
     */
    private int userId;

    /**
     * 银行卡号
     */
    private String bankCardNum;

    /**
     * 开户行名称
     */
    private String bankCardName;

    /**
     * 银行用户姓名
     */
    private String bankUserName;

    /**
     * The phone number is a String, unlike the ids. A String keeps leading zeros and symbols that
     * a number type would drop. It is null until set.
     */
    private String telphoneNum;

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public int getBankcardid() {
        return bankcardid;
    }

    /**
     * An instance whose setter was never called reads 0, which is none of the codes 1, 2 or 3
     * listed for this field.
     */
    public int getOperation() {
        return operation;
    }

    public String getTelphoneNum() {
        return telphoneNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    /**
     * Stored as an int, the same type as CardID.bankcardid and BankCardList.bank_id.
     */
    public void setBankcardid(int bankcardid) {
        this.bankcardid = bankcardid;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setTelphoneNum(String telphoneNum) {
        this.telphoneNum = telphoneNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
