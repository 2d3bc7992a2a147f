/*
 * Gathers the grade, subject, user, image type, description, image URL list, name and zone of one
 * submission into a plain mutable bean. Unlike the neighbouring beans, it implements neither
 * ParamValue nor Serializable.
 */
package com.renlavan.buslogic.bean;

import java.util.List;

public class InputParameter {

    private int grade;//年级
    private int sibjectId;  //科目id
    private long userId;//用户id
    /**
     * Only 1 and 2 are documented, but any int is accepted; the default 0 is neither.
     */
    private int weakType;  //图片类型:1:单照片 2:双照片
    private String weakdescript;//补充说明
    /**
     * Unlike the list fields in the other beans, this one starts null, so callers must check or
     * set it before iterating.
     */
    private List<WeakimgUrl> weakimgUrl;
    private String weakname;
    private int zone;  //区域


    public int getGrade() {
        return grade;
    }

    public int getSibjectId() {
        return sibjectId;
    }

    public long getUserId() {
        return userId;
    }

    public int getWeakType() {
        return weakType;
    }

    public String getWeakdescript() {
        return weakdescript;
    }

    public List<WeakimgUrl> getWeakimgUrl() {
        return weakimgUrl;
    }

    public String getWeakname() {
        return weakname;
    }

    public int getZone() {
        return zone;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setSibjectId(int sibjectId) {
        this.sibjectId = sibjectId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWeakType(int weakType) {
        this.weakType = weakType;
    }

    public void setWeakdescript(String weakdescript) {
        this.weakdescript = weakdescript;
    }

    public void setWeakimgUrl(List<WeakimgUrl> weakimgUrl) {
        this.weakimgUrl = weakimgUrl;
    }

    public void setWeakname(String weakname) {
        this.weakname = weakname;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }
}
