/*
 * Summarises one course for an intro view as a serializable ParamValue: classroom and teacher
 * identity, an online flag, current and total periods, a plan id and a CourseWareInfo list.
 * Accessors only store and return values, so no check ties period_num to total_period or
 * periodlist.size(). With total_period 12, the bean still accepts period_num 15.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCourseIntro implements ParamValue, Serializable {
    private long cr_id;//教室id
    /**
     * The default 0 is neither documented code, so an object whose flag was never set reads as
     * neither online nor offline.
     */
    private int is_online;  //是否在线。2在线，1不在线
    private String period_name;//课程主题
    private int period_num;  //当前课时
    private String real_name;//老师名字
    private String room_describle;//教室描述
    private String room_name;  //教室名字
    /**
     * A float, so decimal prices are approximations; compare them with a tolerance rather than ==.
     */
    private float room_price;//教室价格
    private long teacher_id;  //老师id
    private String thumb_url;//老师头像
    private int total_period;//总课时
    /**
     * An int here, while MonthList keeps tp_id as long; setTp_id takes int, so a long plan id must
     * be narrowed by the caller.
     */
    private int tp_id;  //计划id

    /**
     * Starts empty, not null, and getPeriodlist hands back this same list object.
     */
    private List<CourseWareInfo> periodlist = new ArrayList<>();//课程列表


    public long getCr_id() {
        return cr_id;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public List<CourseWareInfo> getPeriodlist() {
        return periodlist;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRoom_describle() {
        return room_describle;
    }

    public String getRoom_name() {
        return room_name;
    }

    public float getRoom_price() {
        return room_price;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getTotal_period() {
        return total_period;
    }

    public int getTp_id() {
        return tp_id;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setPeriodlist(List<CourseWareInfo> periodlist) {
        this.periodlist = periodlist;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRoom_describle(String room_describle) {
        this.room_describle = room_describle;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_price(float room_price) {
        this.room_price = room_price;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTotal_period(int total_period) {
        this.total_period = total_period;
    }

    public void setTp_id(int tp_id) {
        this.tp_id = tp_id;
    }
}
