/*
 * Serializable ParamValue bean with content text, a long ntime and an int repeat; it matches Week
 * without the we field, and every accessor stores or returns the value unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeekParam implements ParamValue,Serializable{
    private String content;

    private long ntime;

    private int repeat;

    public String getContent() {
        return content;
    }

    public long getNtime() {
        return ntime;
    }

    public int getRepeat() {
        return repeat;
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
}
