/*
 * Holds one course listing: course id and name, image link, teacher id and name, start time and an
 * online flag. All state is set through setters and returned unchanged by getters.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @用于获取课程入参信息实体
 * 
 */
public class CourseInfo implements ParamValue, Serializable {

	public long getCr_id() {
		return cr_id;
	}

	public String getCr_name() {
		return cr_name;
	}

	public String getImg_url() {
		return img_url;
	}

	public int getOnline() {
		return online;
	}

	public long getStart_time() {
		return start_time;
	}

	public long getTeacher_id() {
		return teacher_id;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}

	public void setCr_name(String cr_name) {
		this.cr_name = cr_name;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setTeacher_id(long teacher_id) {
		this.teacher_id = teacher_id;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	private long start_time;
	private long cr_id;
	private String cr_name;
	private String img_url;
	private long teacher_id;
	private String teacher_name;
	/**
	 * An int rather than a boolean, so any value can be stored; the setter does not restrict it to
	 * 0 or 1.
	 */
	private int online;
}
