/*
 * Carries a string field daytime and a list of element beans as a serializable ParamValue, with
 * accessors that store and return values unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeaknessList implements ParamValue, Serializable{
    /**
     * Public as well as exposed by accessors, so code can read or write daytime directly.
     */
    public String daytime;
    /**
     * Starts as an empty ArrayList, so getTestlist is non-null until setTestlist stores null.
     */
    private List<Weakness> testlist = new ArrayList<>();

    public String getDaytime() {
        return daytime;
    }

    public List<Weakness> getTestlist() {
        return testlist;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public void setTestlist(List<Weakness> testlist) {
        this.testlist = testlist;
    }
}
