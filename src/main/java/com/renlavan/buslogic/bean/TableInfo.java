/*
 * Groups a list of TableDetail entries under one week string.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInfo implements ParamValue,Serializable{

	/**
	 * Initialised empty, so getWeeklist never returns null unless setWeeklist is passed null. The
	 * getter returns this very list, not a copy.
	 */
	private List<TableDetail> weeklist = new ArrayList<TableDetail>();
	
	private String week;
	public String getWeek() {
		return week;
	}
	public List<TableDetail> getWeeklist() {
		return weeklist;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public void setWeeklist(List<TableDetail> weeklist) {
		this.weeklist = weeklist;
	}
	
	
	
}
