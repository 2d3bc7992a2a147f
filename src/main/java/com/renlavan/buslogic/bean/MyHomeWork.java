/*
 * Describes one homework item, with its classroom, period, id, title and status, as a serializable
 * ParamValue with plain accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class MyHomeWork implements ParamValue,Serializable {
    private long cr_id;//课程id
    /**
     * Long here, while other beans keep period_num as int.
     */
    private long period_num;  //当前课时
    private long sa_id;//作业id
    private String sa_title;  //作业名字
    /**
     * Unset, the field reads 0, which is the not-submitted code, so a default object looks like an
     * unsubmitted assignment; other values are not checked.
     */
    private int status;//状态 0:未提交，1：未批改，2已批改


    public long getCr_id() {
        return cr_id;
    }

    public long getPeriod_num() {
        return period_num;
    }

    public long getSa_id() {
        return sa_id;
    }

    public String getSa_title() {
        return sa_title;
    }

    public int getStatus() {
        return status;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setPeriod_num(long period_num) {
        this.period_num = period_num;
    }

    public void setSa_id(long sa_id) {
        this.sa_id = sa_id;
    }

    public void setSa_title(String sa_title) {
        this.sa_title = sa_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
