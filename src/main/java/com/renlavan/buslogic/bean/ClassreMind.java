/*
 * Holds one class reminder: an int week number and a long time, set and read with no checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ClassreMind
 * @Description: 上课提醒
 */
public class ClassreMind implements ParamValue, Serializable {

    /**
     * 周数
     */
    private int weeknum;

    /**
     * 时间
     */
    private long ntime;

    public long getNtime() {
        return ntime;
    }

    public int getWeeknum() {
        return weeknum;
    }

    public void setNtime(long ntime) {
        this.ntime = ntime;
    }

    /**
     * The week number is stored as given, with no range enforced here.
     */
    public void setWeeknum(int weeknum) {
        this.weeknum = weeknum;
    }

}
