/*
 * Carries classroom state: the current period and page, total duration, page count, and flags for
 * lectern display, speaking, hand-raising, write permission and delivery form.
 */
package com.renlavan.buslogic.bean;

import java.io.Serializable;

/**
 * Implements only Serializable, not ParamValue. Every field except nscType is public, so code may
 * read it directly or through its getter, and both reach the same storage.
 */
public class BeginInfo implements Serializable {

    /**
     * 当前节数
     */
    public int currperiod;
    /**
     * 当前页码
     */
    public int currpage;
    /**
     * 总课时
     */
    public long duration;
    /**
     * 总页码
     */
    public int pagecount;
    /**
     * 讲台是否显示 1显示
     */
    public int pause;

    /**
     * 讲台是否在授课 1=正在授课，0=授课结束
     */
    public int speek;
    /**
     * 举手操作(0:取消举手；1：举手;2:取消应答 ;3:应答)
     */
    public int uphand;

    /**
     * 是否有书写权限
     */
    public int write;
    /**
     * 授课形式 1为单向直播 2为单向点播 3为双向视频
     */
    private int nscType;

    public int getCurrpage() {
        return currpage;
    }

    public int getCurrperiod() {
        return currperiod;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * nscType is the only private field. Its default 0 is none of the delivery forms 1, 2 or 3.
     */
    public int getNscType() {
        return nscType;
    }

    public int getPagecount() {
        return pagecount;
    }

    public int getPause() {
        return pause;
    }

    public int getSpeek() {
        return speek;
    }

    /**
     * Codes run from 0 to 3 per the field note. The default 0 reads as a cancelled hand-raise, so
     * a fresh instance starts in that state.
     */
    public int getUphand() {
        return uphand;
    }

    public int getWrite() {
        return write;
    }

    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }

    public void setCurrperiod(int currperiod) {
        this.currperiod = currperiod;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNscType(int nscType) {
        this.nscType = nscType;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    public void setSpeek(int speek) {
        this.speek = speek;
    }

    public void setUphand(int uphand) {
        this.uphand = uphand;
    }

    public void setWrite(int write) {
        this.write = write;
    }

}
