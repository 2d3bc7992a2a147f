/*
 * Holds the detail of one course as a serializable ParamValue: timing values, identifiers, price
 * and rating, descriptive strings and a nested CourseList list. Getters and setters only copy
 * fields, so nothing derives one value from another. end_time is not computed from begin_time plus
 * duration, and total_period is not checked against list.size().
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCourseDetail implements ParamValue, Serializable {

    private long begin_time; //开课时间

    private String class_schedule; //上课安排

    private int course_type; //课程类型

    private long cr_id; //教室id

    private int duration; //课程时长

    private long end_time; //结束时间

    /**
     * An int, while cr_id is long, so values above 2147483647 cannot be held here.
     */
    private int interim; //课程临时id

    /**
     * Starts as an empty ArrayList, so getList is non-null until setList(null); the getter returns
     * this same list, so edits by callers change this bean.
     */
    private List<CourseList> list = new ArrayList<>();

    /**
     * An int here, unlike the long tp_id in MonthList, so a long plan id must be narrowed before
     * setPlanid.
     */
    private int planid; //年计划或者月计划id

    private String room_name; //教室名称

    /**
     * A float price, so decimal values are approximate; 19.9f is held as about 19.8999996.
     */
    private float room_price; //教室价格

    /**
     * Any int is accepted; no rating range is enforced.
     */
    private int star_num; //星级评定

    private int subid; //标签
    private String thumb_url; //头像

    /**
     * A long time value kept apart from begin_time and end_time; nothing relates the three.
     */
    private long time; //课程计划时间

    private int total_period; //总课时

    private long user_id; //老师id

    /**
     * Free text like week in MonthList; no format is parsed or checked.
     */
    private String week;

    public long getBegin_time() {
        return begin_time;
    }

    public String getClass_schedule() {
        return class_schedule;
    }

    public int getCourse_type() {
        return course_type;
    }

    public long getCr_id() {
        return cr_id;
    }

    public int getDuration() {
        return duration;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getInterim() {
        return interim;
    }

    public List<CourseList> getList() {
        return list;
    }

    public int getPlanid() {
        return planid;
    }

    public String getRoom_name() {
        return room_name;
    }

    public float getRoom_price() {
        return room_price;
    }

    public int getStar_num() {
        return star_num;
    }

    public int getSubid() {
        return subid;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public long getTime() {
        return time;
    }

    public int getTotal_period() {
        return total_period;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getWeek() {
        return week;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setClass_schedule(String class_schedule) {
        this.class_schedule = class_schedule;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setInterim(int interim) {
        this.interim = interim;
    }

    public void setList(List<CourseList> list) {
        this.list = list;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_price(float room_price) {
        this.room_price = room_price;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public void setSubid(int subid) {
        this.subid = subid;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotal_period(int total_period) {
        this.total_period = total_period;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
