/*
 * Holds one element of the list kept by TeacherInfo: a school name, an achievement text, and long
 * start_time and end_time values. Both times default to 0 and the strings to null until set, and
 * the setters store values without checking their order or range.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TeaResumeInfo implements ParamValue,Serializable{
	private String achievement;
	private long end_time;
	private String school_name;
	private long start_time;
	public String getAchievement() {
		return achievement;
	}
	public long getEnd_time() {
		return end_time;
	}
	public String getSchool_name() {
		return school_name;
	}
	public long getStart_time() {
		return start_time;
	}
	public void setAchievement(String achievement) {
		this.achievement = achievement;
	}
	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}
	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}
	
	
}
