/*
 * Describes one offline test: address, course name, lesson, test name and tv_desc text, plus three
 * long values (start_time, end_time, time) and an int type. Getters and setters map one-to-one
 * onto fields with no cross-field checks. As a result, start_time and end_time are not kept in
 * order and time is not derived from them.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TestOffLine implements ParamValue, Serializable {
	private String address;
	private String course_name;
	private long end_time;
	private String lesson;
	private long start_time;
	private String test_name;
	private long time;
	private String tv_desc;
	/**
	 * type is an unconstrained int that stays 0 until setType is called, and nothing here maps it
	 * to named cases.
	 */
	private int type;
	
	public String getAddress() {
		return address;
	}
	public String getCourse_name() {
		return course_name;
	}
	public long getEnd_time() {
		return end_time;
	}
	public String getLesson() {
		return lesson;
	}
	public long getStart_time() {
		return start_time;
	}
	public String getTest_name() {
		return test_name;
	}
	public long getTime() {
		return time;
	}
	public String getTv_desc() {
		return tv_desc;
	}
	public int getType() {
		return type;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}
	public void setLesson(String lesson) {
		this.lesson = lesson;
	}
	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}
	public void setTest_name(String test_name) {
		this.test_name = test_name;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setTv_desc(String tv_desc) {
		this.tv_desc = tv_desc;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	

}
