/*
 * Serializable ParamValue bean describing one paper by id, name, duration and question count, each
 * with a getter and setter that store the value unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeaknessTestList implements ParamValue, Serializable{
    /**
     * A plain int with no unit enforced here; it stays 0 until setDuration is called.
     */
    private int duration;
    private int id;
    private String paper_name;
    /**
     * Stored as the caller gives it; nothing here rejects zero or negative counts.
     */
    private int question_sum;

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public int getQuestion_sum() {
        return question_sum;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setQuestion_sum(int question_sum) {
        this.question_sum = question_sum;
    }
}
