/*
 * Describes one resource by id, type code and path as a serializable ParamValue; MybuyCourse keeps
 * a list of these as its files.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class MyPicture implements ParamValue,Serializable {
    private int id; //资源id

    /**
     * Type codes are not defined or checked in this class.
     */
    private int res_type; //资源类型

    private String res_url; //资源路径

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
