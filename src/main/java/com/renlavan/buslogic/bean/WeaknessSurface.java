/*
 * Serializable ParamValue bean pairing a long create_time with text content, an int status and an
 * int wh_id; each accessor passes its value straight through with no validation.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeaknessSurface implements ParamValue, Serializable {
    /**
     * Held as a long rather than an int, so values above 2,147,483,647 are kept intact; it reads 0
     * until set.
     */
    private long create_time;
    private String weak_content;
    private int weak_status;
    private int wh_id;

    public long getCreate_time() {
        return create_time;
    }

    public String getWeak_content() {
        return weak_content;
    }

    public int getWeak_status() {
        return weak_status;
    }

    public int getWh_id() {
        return wh_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setWeak_content(String weak_content) {
        this.weak_content = weak_content;
    }

    public void setWeak_status(int weak_status) {
        this.weak_status = weak_status;
    }

    public void setWh_id(int wh_id) {
        this.wh_id = wh_id;
    }
}
