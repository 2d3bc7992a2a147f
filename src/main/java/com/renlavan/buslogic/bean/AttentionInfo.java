/*
 * Holds one article entry: an int id, its address, title and intro, a float rating, and the ids of
 * a teacher and a course it can lead to.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Implements ParamValue and Serializable like the other beans in this package, so it can be used
 * wherever either type is expected.
 */
public class AttentionInfo implements ParamValue, Serializable {

    /**
     * 图文id
     */
    private int attentionid;
    /**
     * 图文地址
     */
    private String att_url;
    /**
     * 图文描述
     */
    private String att_title;
    /**
     * 图文简介
     */
    private String att_tro;
    /**
     * 好评度
     */
    private float att_score;
    /**
     * 跳转老师
     */
    private long teacher_id;
    /**
     * 跳转课程
     */
    private long cr_id;

    /**
     * The rating is a float, 0.0 until set, and nothing bounds its range.
     */
    public float getAtt_score() {
        return att_score;
    }

    public String getAtt_title() {
        return att_title;
    }

    public String getAtt_tro() {
        return att_tro;
    }

    public String getAtt_url() {
        return att_url;
    }

    /**
     * The article id is an int, while the teacher and course ids are longs. A value above
     * 2147483647 fits those fields but not this one.
     */
    public int getAttentionid() {
        return attentionid;
    }

    public long getCr_id() {
        return cr_id;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public void setAtt_score(float att_score) {
        this.att_score = att_score;
    }

    public void setAtt_title(String att_title) {
        this.att_title = att_title;
    }

    public void setAtt_tro(String att_tro) {
        this.att_tro = att_tro;
    }

    public void setAtt_url(String att_url) {
        this.att_url = att_url;
    }

    public void setAttentionid(int attentionid) {
        this.attentionid = attentionid;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }
}
