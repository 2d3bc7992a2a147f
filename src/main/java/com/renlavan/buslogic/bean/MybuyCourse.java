/*
 * Holds one record that ties a classroom and period to a title, content, numeric codes, a submit
 * time and a list of attached MyPicture files, as a serializable ParamValue. Every accessor only
 * reads or writes its own field, so nothing is derived or validated, and codes such as sa_type and
 * status accept any int.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MybuyCourse implements ParamValue, Serializable {
    private String class_name;  //教室名称
    private long cr_id; //教室id
    private long create_time; //提交时间
    /**
     * Starts as an empty ArrayList; getFiles returns this same list, so adding to it changes the
     * bean, and setFiles replaces the reference, null included.
     */
    private List<MyPicture> files = new ArrayList<>(); //作业文件集合
    private int paperid;
    /**
     * Long, matching MyHomeWork.period_num, so both beans carry the same range.
     */
    private long period_num; //当前课时
    /**
     * Long, like sa_id in MyHomeWork, so the two can be compared without narrowing.
     */
    private long sa_id;
    /**
     * Any int is stored; no range or index check ties it to files or to another list.
     */
    private int position;

    private String sa_content;
    private String sa_title;

    private int sa_type;
    /**
     * No comment lists its codes here, unlike MyHomeWork.status; the default is 0.
     */
    private int status;

    private long teacher_id;

    public String getClass_name() {
        return class_name;
    }

    public long getCr_id() {
        return cr_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<MyPicture> getFiles() {
        return files;
    }

    public int getPaperid() {
        return paperid;
    }

    public long getPeriod_num() {
        return period_num;
    }

    public int getPosition() {
        return position;
    }

    public String getSa_content() {
        return sa_content;
    }

    public long getSa_id() {
        return sa_id;
    }

    public String getSa_title() {
        return sa_title;
    }

    public int getSa_type() {
        return sa_type;
    }

    public int getStatus() {
        return status;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCr_id(long cr_id) {
        this.cr_id = cr_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFiles(List<MyPicture> files) {
        this.files = files;
    }

    public void setPaperid(int paperid) {
        this.paperid = paperid;
    }

    public void setPeriod_num(long period_num) {
        this.period_num = period_num;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSa_content(String sa_content) {
        this.sa_content = sa_content;
    }

    public void setSa_id(long sa_id) {
        this.sa_id = sa_id;
    }

    public void setSa_title(String sa_title) {
        this.sa_title = sa_title;
    }

    public void setSa_type(int sa_type) {
        this.sa_type = sa_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }
}
