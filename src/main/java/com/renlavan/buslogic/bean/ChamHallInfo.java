/*
 * Groups two lists for a contest hall: series entries as ChamMoreInfo and ordinary entries as
 * ChampionInfo.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: ChamHallInfo
 * @Description: 系列赛列表
 */
public class ChamHallInfo implements ParamValue, Serializable {

    /**
     * 系列赛
     */
    private List<ChamMoreInfo> first = new ArrayList<ChamMoreInfo>();

    /**
     * 普通赛
     */
    private List<ChampionInfo> list = new ArrayList<ChampionInfo>();

    /**
     * Both lists start empty, not null. The getters return the live lists, so adding to one
     * changes this object. A setter stores whatever reference it gets, null included.
     */
    public List<ChamMoreInfo> getFirst() {
        return first;
    }

    public List<ChampionInfo> getList() {
        return list;
    }

    public void setFirst(List<ChamMoreInfo> first) {
        this.first = first;
    }

    public void setList(List<ChampionInfo> list) {
        this.list = list;
    }
}
