/*
 * Holds one chapter: an int id, a name and the list of its sections as ChapterList items.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chapter implements ParamValue, Serializable {

    /**
     * 章节id
     */
    private int tbv_id;
    /**
     * 章节名字
     */
    private String tbv_name;
    /**
     * 小节列表
     */
    private List<ChapterList> chapter_list = new ArrayList<ChapterList>();

    /**
     * The list starts empty, so a chapter with no sections returns an empty list, not null. It is
     * the live list, not a copy, and setChapter_list stores the reference it is given.
     */
    public List<ChapterList> getChapter_list() {
        return chapter_list;
    }

    public int getTbv_id() {
        return tbv_id;
    }

    public String getTbv_name() {
        return tbv_name;
    }

    public void setChapter_list(List<ChapterList> chapter_list) {
        this.chapter_list = chapter_list;
    }

    public void setTbv_id(int tbv_id) {
        this.tbv_id = tbv_id;
    }

    public void setTbv_name(String tbv_name) {
        this.tbv_name = tbv_name;
    }

}
