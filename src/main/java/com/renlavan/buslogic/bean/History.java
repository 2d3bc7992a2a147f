/*
 * Records one past test's score and time as a serializable ParamValue; both fields default to 0
 * and are stored as given without validation.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class History implements ParamValue,Serializable {
    private float weakpro;//历次测试成绩
    private long weaktime;  //历次测试时间


    public float getWeakpro() {
        return weakpro;
    }

    public long getWeaktime() {
        return weaktime;
    }

    public void setWeakpro(float weakpro) {
        this.weakpro = weakpro;
    }

    public void setWeaktime(long weaktime) {
        this.weaktime = weaktime;
    }
}
