/*
 * Holds one course review: the reviewer's id, avatar and name, the text, an overall star rating,
 * the review id, three float sub-scores for feedback speed, teaching and attitude, and a time.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ClassComInfo
 * @Description: 课程评价
 */
public class ClassComInfo implements ParamValue, Serializable {

    /**
     * 用户id
     */
    private long user_id;
    /**
     * 用户头像
     */
    private String head_url;
    /**
     * 用户昵称
     */
    private String real_name;
    /**
     * 内容介绍
     */
    private String content_txt;
    /**
     * 星级
     */
    private float star_num;
    /**
     * 评价ID
     */
    private int ev_id;
    /**
     * 反馈速度
     */
    private float feedback_speed;
    /**
     * 讲解能力
     */
    private float stength;
    /**
     * 态度指数
     */
    private float attitude;
    /**
     * 时间
     */
    private long add_time;

    /**
     * The time is a raw long, 0 until set, with no unit conversion here.
     */
    public long getAdd_time() {
        return add_time;
    }

    public float getAttitude() {
        return attitude;
    }

    public String getContent_txt() {
        return content_txt;
    }

    public int getEv_id() {
        return ev_id;
    }

    public float getFeedback_speed() {
        return feedback_speed;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getReal_name() {
        return real_name;
    }

    /**
     * The overall star value is stored on its own and is not computed from the three sub-scores,
     * so the two can disagree.
     */
    public float getStar_num() {
        return star_num;
    }

    /**
     * The getter and setter keep the field's spelling stength, so callers use getStength and
     * setStength.
     */
    public float getStength() {
        return stength;
    }

    /**
     * user_id is a long, while ev_id is an int.
     */
    public long getUser_id() {
        return user_id;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setAttitude(float attitude) {
        this.attitude = attitude;
    }

    public void setContent_txt(String content_txt) {
        this.content_txt = content_txt;
    }

    public void setEv_id(int ev_id) {
        this.ev_id = ev_id;
    }

    public void setFeedback_speed(float feedback_speed) {
        this.feedback_speed = feedback_speed;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setStar_num(float star_num) {
        this.star_num = star_num;
    }

    public void setStength(float stength) {
        this.stength = stength;
    }

    /**
     * Every setter stores its value as passed, with no range check, so a star value of 7.5 or -1
     * is kept.
     */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

}
