/*
 * Holds one advertisement: an id, text, a type code, a thumbnail, and a separate field for the
 * jump target of each type.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: AdvertInfo
 * @Description: 广告资源
 */
public class AdvertInfo implements ParamValue, Serializable {

    /**
     * 广告ID
     */
    private long ad_id;
    /**
     * 广告描述
     */
    private String ad_text;
    /**
     * 1 图文 2课程 3案例 4老师
     */
    private int ad_type;

    /**
     * 缩略图
     */
    private String thumb_url;

    /**
     * 跳转地址（图文）
     */
    private String link_url;

    /**
     * 跳转课程ID
     */
    private long crId;

    /**
     * 跳转案例ID
     */
    private long actId;

    /**
     * 跳转老师ID
     */
    private long teacherId;

    public long getActId() {
        return actId;
    }

    public long getAd_id() {
        return ad_id;
    }

    public String getAd_text() {
        return ad_text;
    }

    /**
     * Per the field notes, type 1 uses link_url, 2 uses crId, 3 uses actId and 4 uses teacherId.
     * The class does not tie the type to its target, so the other target fields may hold any
     * value.
     */
    public int getAd_type() {
        return ad_type;
    }

    public long getCrId() {
        return crId;
    }

    public String getLink_url() {
        return link_url;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_text(String ad_text) {
        this.ad_text = ad_text;
    }

    /**
     * The default 0 matches none of the four listed types, so a caller switching on this value
     * needs a fallback for it.
     */
    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setCrId(long crId) {
        this.crId = crId;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

}
