/*
 * Describes one classroom entry in a month listing as a serializable ParamValue. It holds ids,
 * creation and start times, a period count, name, price, state, plan id, owner and week text, and
 * its accessors just read and write fields.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class MonthList implements ParamValue, Serializable {
    private long cr_id;//教室id
    private long create_time;//订单创建时间
    private int period_num;//教室总课时
    private String room_name;//教室名称
    /**
     * Held as float, so decimal prices are approximate: 19.9f is stored as about 19.8999996, which
     * shows when the value is formatted with many digits or summed.
     */
    private float room_price;//价格
    private long start_time;//开课时间
    /**
     * State codes are not validated; an unset object reads 0, which is outside the 3/4/5 set.
     */
    private int state;//状态3开班4结束5解散
    /**
     * Declared long here, while MyCourseIntro stores tp_id as int.
     */
    private long tp_id;//年计划id
    private long user_id;
    private String week;//课程计划时间

    public long getCr_id() {
        return cr_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public String getRoom_name() {
        return room_name;
    }

    public float getRoom_price() {
        return room_price;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getState() {
        return state;
    }

    public long getTp_id() {
        return tp_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getWeek() {
        return week;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_price(float room_price) {
        this.room_price = room_price;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTp_id(long tp_id) {
        this.tp_id = tp_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
