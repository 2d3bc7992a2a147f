/*
 * Serializable ParamValue bean pairing a name and an image URL string with a list of WorkDetail
 * period entries.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkInfo implements ParamValue, Serializable {

    private String cr_name;

    private String img_url;

    /**
     * Initialized empty so callers can iterate it without a null check until setPeriod_list stores
     * null; the setter keeps the given list, so later changes to that list show here.
     */
    private List<WorkDetail> period_list = new ArrayList<>();

    public String getCr_name() {
        return cr_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<WorkDetail> getPeriod_list() {
        return period_list;
    }

    public void setCr_name(String cr_name) {
        this.cr_name = cr_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPeriod_list(List<WorkDetail> period_list) {
        this.period_list = period_list;
    }
}
