/*
 * Pairs a week label with its Weeklist entries as a serializable ParamValue.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCourses implements ParamValue,Serializable {
    private String week;
    /**
     * The field is named like its element type; setWeeklist's parameter weeklist differs only by
     * case, so the assignment needs no this.
     */
    private List<Weeklist> Weeklist = new ArrayList<>();

    public String getWeek() {
        return week;
    }

    public List<com.renlavan.buslogic.bean.Weeklist> getWeeklist() {
        return Weeklist;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeeklist(List<com.renlavan.buslogic.bean.Weeklist> weeklist) {
        Weeklist = weeklist;
    }


}
