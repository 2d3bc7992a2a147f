/*
 * Holds the data for one upcoming lesson: teacher, course and plan ids, a start time, type codes,
 * course and teacher names and a photo link. The class stores only the start time and computes
 * nothing from it, so any countdown must be worked out from start_time elsewhere.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class CountDownInfo implements ParamValue, Serializable {

	public int getCourse_type() {
		return course_type;
	}

	public long getCr_id() {
		return cr_id;
	}

	public String getCr_name() {
		return cr_name;
	}

	public int getCroom_type() {
		return croom_type;
	}

	public int getPlanid() {
		return planid;
	}

	public long getStart_time() {
		return start_time;
	}

	public int getSubid() {
		return subid;
	}

	public long getTeacher_id() {
		return teacher_id;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public void setCourse_type(int course_type) {
		this.course_type = course_type;
	}

	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}

	public void setCr_name(String cr_name) {
		this.cr_name = cr_name;
	}

	public void setCroom_type(int croom_type) {
		this.croom_type = croom_type;
	}

	public void setPlanid(int planid) {
		this.planid = planid;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setSubid(int subid) {
		this.subid = subid;
	}

	public void setTeacher_id(long teacher_id) {
		this.teacher_id = teacher_id;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	/**
	 * teacher_id and cr_id are longs here, but CompareInfo keeps the same names as ints, so moving
	 * values there narrows them.
	 */
	private long teacher_id;
	private int course_type;
	private long cr_id;
	private int planid;
	private String thumb_url;
	private long start_time;
	/**
	 * subid, course_type and croom_type are plain ints with no validation in their setters.
	 */
	private int subid;
	private int croom_type;
	private String cr_name;
	private String teacher_name;

}
