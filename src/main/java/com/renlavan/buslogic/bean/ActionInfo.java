/*
 * Serializable holder for one case entry: an id, a text profile, a thumbnail address and a start
 * and end time, exposed through unchecked accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ActionInfo
 * @Description: 动作信息
 */
public class ActionInfo implements ParamValue, Serializable {

    /**
     * 案例id
     */
    private long id;
    /**
     * 案例描述
     */
    private String a_profile;
    /**
     * 案例图片
     */
    private String thumb_url;
    /**
     * 开始时间
     */
    private long start_time;
    /**
     * 结束时间
     */
    private long end_time;


    public String getA_profile() {
        return a_profile;
    }


    /**
     * Start and end times are separate longs, and both read 0 until set. Nothing here checks that
     * the end comes after the start.
     */
    public long getEnd_time() {
        return end_time;
    }


    public long getId() {
        return id;
    }


    public long getStart_time() {
        return start_time;
    }


    /**
     * Returns the stored string unchanged, or null when it was never set.
     */
    public String getThumb_url() {
        return thumb_url;
    }


    public void setA_profile(String a_profile) {
        this.a_profile = a_profile;
    }


    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }


    public void setId(long id) {
        this.id = id;
    }


    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }


    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }


}
