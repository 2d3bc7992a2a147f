/*
 * Serializable ParamValue bean with three long ids, an int period_num, a room name, a long
 * start_time and an int status, each reached through a getter and setter that store the value
 * unchanged and validate nothing.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeeKDe implements ParamValue, Serializable{

    private long cr_id;

    private int period_num;

    private String room_name;

    /**
     * A long that reads 0 until set, so a stored 0 cannot be told apart from an unset value;
     * copying it into an int field would drop values above the int range.
     */
    private long start_time;

    private int status;

    private long teacher_id;

    private long tp_id;

    public long getCr_id() {
        return cr_id;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public String getRoom_name() {
        return room_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public long getTp_id() {
        return tp_id;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTp_id(long tp_id) {
        this.tp_id = tp_id;
    }
}
