/*
 * Serializable ParamValue bean with content text, a long ntime, an int repeat and a string we; its
 * first three fields match WeekParam, and we is the extra one.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Week implements ParamValue,Serializable{
    private String content;

    /**
     * Kept as a long, so values beyond the int range survive; it reads 0 until set.
     */
    private long ntime;

    private int repeat;

    private String we;

    public String getContent() {
        return content;
    }

    public long getNtime() {
        return ntime;
    }

    public int getRepeat() {
        return repeat;
    }

    public String getWe() {
        return we;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNtime(long ntime) {
        this.ntime = ntime;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setWe(String we) {
        this.we = we;
    }
}
