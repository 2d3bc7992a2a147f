/*
 * Serializable ParamValue bean for one course entry: a course name, long begin_tiem and end_time
 * values, a long openingdate and an int section_a_few, all exposed through plain accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Weeklist implements ParamValue,Serializable{

    private long begin_tiem;

    private String coursename;

    /**
     * No ordering between begin_tiem and end_time is enforced; both read 0 until set, as does
     * openingdate.
     */
    private long end_time;

    private long openingdate;

    private int section_a_few;

    public long getBegin_tiem() {
        return begin_tiem;
    }

    public String getCoursename() {
        return coursename;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getOpeningdate() {
        return openingdate;
    }

    public int getSection_a_few() {
        return section_a_few;
    }

    public void setBegin_tiem(long begin_tiem) {
        this.begin_tiem = begin_tiem;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setOpeningdate(long openingdate) {
        this.openingdate = openingdate;
    }

    public void setSection_a_few(int section_a_few) {
        this.section_a_few = section_a_few;
    }
}
