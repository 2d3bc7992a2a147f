/*
 * Holds one series-contest entry listed in ChamHallInfo: an avatar address, a user name, grade and
 * subject names, and an int count of promotions.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Unlike ChampionInfo, it carries no ids or dates, only display strings and a count.
 */
public class ChamMoreInfo implements ParamValue, Serializable {

    /**
     * 头像
     */
    private String head_url;
    /**
     * 昵称
     */
    private String user_name;
    /**
     * 年级
     */
    private String grade_name;
    /**
     * 科目
     */
    private String subject_name;
    /**
     * 晋级次数
     */
    private int number_times;

    public String getGrade_name() {
        return grade_name;
    }

    public String getHead_url() {
        return head_url;
    }

    /**
     * The count is 0 until set, and nothing keeps it from going negative.
     */
    public int getNumber_times() {
        return number_times;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setNumber_times(int number_times) {
        this.number_times = number_times;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
