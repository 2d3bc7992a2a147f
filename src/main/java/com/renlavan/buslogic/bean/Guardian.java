/*
 * Pairs a relationship label with a mobile number as a serializable ParamValue; both strings stay
 * null until their setters run, and no format is checked.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Guardian implements ParamValue, Serializable {
    private String rt_ship;//关系
    private String mobile;  //手机号


    public String getMobile() {
        return mobile;
    }

    public String getRt_ship() {
        return rt_ship;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRt_ship(String rt_ship) {
        this.rt_ship = rt_ship;
    }
}
