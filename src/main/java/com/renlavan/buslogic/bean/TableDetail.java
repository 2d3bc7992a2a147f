/*
 * Holds one course entry: a course name and three long values, begin_tiem, end_time and
 * openingdate, which TableInfo gathers in its weeklist. Nothing here checks that end_time follows
 * begin_tiem; each value is stored exactly as given.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TableDetail implements ParamValue,Serializable{
	private long begin_tiem;
	private String coursename;
	private long end_time;
	private long openingdate;
	public long getBegin_tiem() {
		return begin_tiem;
	}
	public String getCoursename() {
		return coursename;
	}
	public long getEnd_time() {
		return end_time;
	}
	public long getOpeningdate() {
		return openingdate;
	}
	public void setBegin_tiem(long begin_tiem) {
		this.begin_tiem = begin_tiem;
	}
	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}
	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}
	public void setOpeningdate(long openingdate) {
		this.openingdate = openingdate;
	}
	

}
