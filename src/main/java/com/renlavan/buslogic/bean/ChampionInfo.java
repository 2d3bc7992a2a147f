/*
 * Holds one ordinary challenge-contest entry: contest and user ids, an avatar, user and real
 * names, grade and subject names, a start date and the number of challenging students.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ChampionInfo
 * @Description: 挑战赛
 */
public class ChampionInfo implements ParamValue, Serializable {

    /**
     * 挑战赛ID
     */
    private int wp_id;
    /**
     * 用户ID
     */
    private int user_id;
    /**
     * 头像
     */
    private String head_url;
    /**
     * 用户名
     */
    private String user_name;
    /**
     * 真实姓名
     */
    private String real_name;
    /**
     * 年级
     */
    private String grade_name;
    /**
     * 科目
     */
    private String subject_name;
    /**
     * 开赛日期
     */
    private long create_time;
    /**
     * 挑战学生数量
     */
    private int challenge;

    /**
     * The student count is an int, 0 by default, with no bound enforced.
     */
    public int getChallenge() {
        return challenge;
    }

    /**
     * The start date is a long. The class does not convert or format it, and it is 0 until set.
     */
    public long getCreate_time() {
        return create_time;
    }


    public String getGrade_name() {
        return grade_name;
    }


    public String getHead_url() {
        return head_url;
    }


    /**
     * Both user_name and real_name are kept, and choosing which one to show is left to the caller.
     */
    public String getReal_name() {
        return real_name;
    }


    public String getSubject_name() {
        return subject_name;
    }

    /**
     * user_id is an int here, while ClassComInfo keeps its user_id as a long. Moving an id from
     * there to here needs a narrowing cast.
     */
    public int getUser_id() {
        return user_id;
    }


    public String getUser_name() {
        return user_name;
    }


    public int getWp_id() {
        return wp_id;
    }


    public void setChallenge(int challenge) {
        this.challenge = challenge;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }


    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWp_id(int wp_id) {
        this.wp_id = wp_id;
    }

}
