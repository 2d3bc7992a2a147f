/*
 * Holds one order's summary as a serializable ParamValue, like OrderDetail but with an order_name
 * and without each_money or room_name. All accessors only copy fields, so status, amount and
 * progress are stored as received, with no checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class OrderInfo implements ParamValue, Serializable {

    /**
     * Not bounded by period_num: current_period 5 with period_num 3 is accepted.
     */
    private int current_period;  //当前课时
    /**
     * A float amount, so values such as 99.99 are approximations; formatting or summing can show
     * the error.
     */
    private float order_money; //订单实际金额
    private String order_name;
    private String order_num;//单号
    /**
     * An int status whose codes are not listed in this class; it is 0 until set.
     */
    private int order_status;
    /**
     * A long stamp stored as given; no time unit is fixed here.
     */
    private long order_time;
    private String order_url;
    private int orderid; //订单id
    private int period_num;//总课时
    private String real_name; //老师姓名

    public int getCurrent_period() {
        return current_period;
    }

    public float getOrder_money() {
        return order_money;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public long getOrder_time() {
        return order_time;
    }

    public String getOrder_url() {
        return order_url;
    }

    public int getOrderid() {
        return orderid;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setCurrent_period(int current_period) {
        this.current_period = current_period;
    }

    public void setOrder_money(float order_money) {
        this.order_money = order_money;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
