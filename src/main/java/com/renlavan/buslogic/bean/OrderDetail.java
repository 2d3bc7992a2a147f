/*
 * Holds one order's detail view as a serializable ParamValue: progress counts, per-period and
 * total amounts, order number, status, time, URL, id, and teacher and room names. Setters store
 * each value independently, so order_money is never computed from each_money and period_num. An
 * order with each_money 20.0 and period_num 10 may carry any order_money, not necessarily 200.0.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class OrderDetail implements ParamValue, Serializable {

    private int current_period;  //当前课时
    /**
     * A float amount; 0.1f is stored as about 0.100000001, so exact equality with computed totals
     * can fail.
     */
    private float each_money;  //每课时金额
    private float order_money; //订单实际金额
    private String order_num;//单号
    /**
     * Status codes are not documented or checked here; the default is 0.
     */
    private int order_status;
    private long order_time;
    private String order_url;
    /**
     * An int id beside a String order_num; both are kept, and nothing checks that they refer to
     * the same order.
     */
    private int orderid; //订单id
    private int period_num;//总课时
    private String real_name; //老师姓名
    private String room_name;


    public int getCurrent_period() {
        return current_period;
    }

    public float getEach_money() {
        return each_money;
    }

    public float getOrder_money() {
        return order_money;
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

    public String getRoom_name() {
        return room_name;
    }

    public void setCurrent_period(int current_period) {
        this.current_period = current_period;
    }

    public void setEach_money(float each_money) {
        this.each_money = each_money;
    }

    public void setOrder_money(float order_money) {
        this.order_money = order_money;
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

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
