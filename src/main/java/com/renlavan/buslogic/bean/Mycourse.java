/*
 * Summarises one enrolled course for a list row as a serializable ParamValue. It combines
 * classroom, teacher, grade and subject identity with price, rating and progress counters.
 * Accessors only copy values, so current_period is not kept within total_period: setting 14 and 12
 * is accepted and stays stored as given.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Mycourse implements ParamValue, Serializable {
    private int course_type; //课程类型
    private long cr_id;  //教室id
    /**
     * Only 1 and 2 are documented; the default 0 is neither, and other ints pass unchecked.
     */
    private int croom_type; //1：年计划  2月计划
    private int current_period; //当前课时
    /**
     * A long id paired with grade_name; nothing checks that the two describe the same grade.
     */
    private long grade_id; //年级id
    private String grade_name; //年级名称
    private String real_name; //老师名字
    private String room_name; //教室名称
    /**
     * A float, so prices like 0.1 are stored inexactly, and sums of many prices drift.
     */
    private float room_price; //教室价格
    /**
     * Any int is kept; no rating range is enforced.
     */
    private int star_num; //星级
    private int subid; //科目id
    private long teacher_id; //老师id
    /**
     * Null until set; no URL format is checked.
     */
    private String thumb_url; //老师头像
    private int total_period; //总课时

    public int getCourse_type() {
        return course_type;
    }

    public long getCr_id() {
        return cr_id;
    }

    public int getCroom_type() {
        return croom_type;
    }

    public int getCurrent_period() {
        return current_period;
    }

    public long getGrade_id() {
        return grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getReal_name() {
        return real_name;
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

    public long getTeacher_id() {
        return teacher_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getTotal_period() {
        return total_period;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setCroom_type(int croom_type) {
        this.croom_type = croom_type;
    }

    public void setCurrent_period(int current_period) {
        this.current_period = current_period;
    }

    public void setGrade_id(long grade_id) {
        this.grade_id = grade_id;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTotal_period(int total_period) {
        this.total_period = total_period;
    }
}
