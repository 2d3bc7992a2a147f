/*
 * Holds one evaluation entry as a plain mutable bean: plan, evaluation, teacher, course and lesson
 * ids, a photo link, room name and description, free text, three float scores and two type codes.
 * Every field starts at its Java default (0, 0.0f or null) and changes only through its setter.
 * Each getter returns the stored value untouched, and no method checks or converts anything.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @获取比较信息
 * 
 */
public class CompareInfo implements ParamValue, Serializable {

	public long getAdd_time() {
		return add_time;
	}

	public float getAttitude() {
		return attitude;
	}

	public int getCe_type() {
		return ce_type;
	}

	public String getContent_txt() {
		return content_txt;
	}

	public int getCr_id() {
		return cr_id;
	}

	public int getEv_id() {
		return ev_id;
	}

	public float getFeedback_speed() {
		return feedback_speed;
	}

	public int getPeriod_num() {
		return period_num;
	}

	public int getPlanid() {
		return planid;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getRoom_describle() {
		return room_describle;
	}

	public String getRoom_name() {
		return room_name;
	}

	public float getStength() {
		return stength;
	}

	public int getTeacher_id() {
		return teacher_id;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public int getType() {
		return type;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public void setAttitude(float attitude) {
		this.attitude = attitude;
	}

	public void setCe_type(int ce_type) {
		this.ce_type = ce_type;
	}

	public void setContent_txt(String content_txt) {
		this.content_txt = content_txt;
	}

	public void setCr_id(int cr_id) {
		this.cr_id = cr_id;
	}

	public void setEv_id(int ev_id) {
		this.ev_id = ev_id;
	}

	public void setFeedback_speed(float feedback_speed) {
		this.feedback_speed = feedback_speed;
	}

	public void setPeriod_num(int period_num) {
		this.period_num = period_num;
	}

	public void setPlanid(int planid) {
		this.planid = planid;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setRoom_describle(String room_describle) {
		this.room_describle = room_describle;
	}

	public void setRoom_name(String room_name) {
		this.room_name = room_name;
	}

	public void setStength(float stength) {
		this.stength = stength;
	}

	public void setTeacher_id(int teacher_id) {
		this.teacher_id = teacher_id;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Kept as a raw long; no unit or time zone is applied anywhere in this class, so callers must
	 * agree on it.
	 */
	private long add_time;
	private int planid;//计划id
	private int ev_id;//评价id
	/**
	 * ce_type and the later type field are separate ints with no shown relation; setting one never
	 * changes the other.
	 */
	private int ce_type;
	private int teacher_id;//老师id
	private int cr_id;//课程id
	private int period_num;//节（课时）id
	private String thumb_url;//头像
	/**
	 * May stay null after construction, in which case getRoom_describle returns null.
	 */
	private String room_describle;
	private String content_txt;//内容
	/**
	 * stength, attitude and feedback_speed accept any float, including negatives or NaN, because
	 * their setters store the argument as is.
	 */
	private float stength;//实力
	private float attitude;//态度
	private float feedback_speed;//反馈速度
	private String room_name;//教室名
	private String real_name;//真实姓名
	private int type;
}
