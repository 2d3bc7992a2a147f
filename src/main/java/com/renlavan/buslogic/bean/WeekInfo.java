/*
 * Serializable ParamValue bean grouping a time string with a list of WeeKDe entries.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeekInfo implements ParamValue,Serializable{

    /**
     * Starts as an empty ArrayList, so getCourselist is non-null until setCourselist stores null;
     * the setter keeps the caller's list reference.
     */
    private List<WeeKDe> courselist = new ArrayList<>();

    private String time;

    public List<WeeKDe> getCourselist() {
        return courselist;
    }

    public String getTime() {
        return time;
    }

    public void setCourselist(List<WeeKDe> courselist) {
        this.courselist = courselist;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
