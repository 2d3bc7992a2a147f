/*
 * Holds one saved bank card: an int id plus the card number, bank name, holder name and phone, all
 * kept as strings.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: BankCardList
 * @Description: 银行卡数据
 */
public class BankCardList implements ParamValue, Serializable {

    /**
     * 银行卡ID
     */
    private int bank_id;

    /**
     * 银行卡号
     */
    private String bank_card_num;

    /**
     * 开户行名称
     */
    private String bank_card_name;

    /**
     * 持卡人姓名
     */
    private String bank_user_name;

    /**
     * 电话号码
     */
    private String telphone_num;

    public String getBank_card_name() {
        return bank_card_name;
    }

    /**
     * The card number is a String, so long digit runs and leading zeros keep their exact form. It
     * is returned unchanged, without masking.
     */
    public String getBank_card_num() {
        return bank_card_num;
    }

    /**
     * An int, like the card ids in AddModifyCard and CardID, so a listed id can be copied into
     * those fields without conversion.
     */
    public int getBank_id() {
        return bank_id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getTelphone_num() {
        return telphone_num;
    }

    public void setBank_card_name(String bank_card_name) {
        this.bank_card_name = bank_card_name;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_user_name(String bank_user_name) {
        this.bank_user_name = bank_user_name;
    }

    public void setTelphone_num(String telphone_num) {
        this.telphone_num = telphone_num;
    }


}
