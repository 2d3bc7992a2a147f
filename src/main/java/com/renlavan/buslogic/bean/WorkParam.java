/*
 * Serializable ParamValue bean with a FileInfo list plus a period number, srId, teacher id and
 * user id, using camelCase names unlike the snake_case beans beside it.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkParam implements ParamValue,Serializable{
    /**
     * Starts as an empty ArrayList; getFileList returns the live list, so adding to it changes
     * this bean's contents.
     */
    private List<FileInfo> fileList = new ArrayList<>();

    private int periodNum;

    private int srId;

    /**
     * A long, while userId and srId are int, matching the long teacher_id held in WorkDetail.
     */
    private long teacherId;

    private int userId;

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public int getSrId() {
        return srId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public int getUserId() {
        return userId;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public void setSrId(int srId) {
        this.srId = srId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
