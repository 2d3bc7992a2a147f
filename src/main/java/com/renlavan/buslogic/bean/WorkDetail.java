/*
 * Serializable ParamValue bean for one period entry, carrying a list of MyPicture files alongside
 * a period id, name and number, a star count, a teacher id, a type code and a long sa_id. WorkInfo
 * holds a list of these in its period_list.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkDetail implements ParamValue, Serializable {

    /**
     * Starts as an empty ArrayList, so getFiles is non-null by default; setFiles replaces it with
     * the given reference, null included.
     */
    private List<MyPicture> files = new ArrayList<>();

    private long period_id;

    private String period_name;

    private int period_num;

    private long sa_id;

    /**
     * An int with no range check, so any value, negative included, is stored as given.
     */
    private int star_num;

    private long teacher_id;

    private int type;

    public List<MyPicture> getFiles() {
        return files;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public long getSa_id() {
        return sa_id;
    }

    public int getStar_num() {
        return star_num;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public int getType() {
        return type;
    }

    public void setFiles(List<MyPicture> files) {
        this.files = files;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setSa_id(long sa_id) {
        this.sa_id = sa_id;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
