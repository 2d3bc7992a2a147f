/*
 * Serializable ParamValue bean with an int id, an int res_type and a string res_url, reached
 * through plain getters and setters with no checks; unset ints read 0 and the URL reads null.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeaknessPicture implements ParamValue, Serializable {
    private int id;
    private int res_type;
    private String res_url;

    public int getId() {
        return id;
    }

    public int getRes_type() {
        return res_type;
    }

    public String getRes_url() {
        return res_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRes_type(int res_type) {
        this.res_type = res_type;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }
}
