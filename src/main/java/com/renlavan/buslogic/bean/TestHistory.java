/*
 * Holds one test record: class name, creation time, duration, paper id, position, the se_ title,
 * content and status, teacher id and test id. Every accessor is a one-line read or write with no
 * validation, so a negative duration or position, for example, is kept as given. Only create_time
 * and teacher_id are long; paperid, position and test_id are limited to the int range.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TestHistory implements ParamValue, Serializable {
	private String class_name;
	private long create_time;
	private int duration;
	private int paperid;
	private int position;
	private String se_content;
	/**
	 * se_status is a raw int, and this class defines no constants for it, so its values are set
	 * entirely by whatever fills the object.
	 */
	private int se_status;
	private String se_title;
	private long teacher_id;
	private int test_id;
	public String getClass_name() {
		return class_name;
	}
	public long getCreate_time() {
		return create_time;
	}
	public int getDuration() {
		return duration;
	}
	public int getPaperid() {
		return paperid;
	}
	public int getPosition() {
		return position;
	}
	public String getSe_content() {
		return se_content;
	}
	public int getSe_status() {
		return se_status;
	}
	public String getSe_title() {
		return se_title;
	}
	public long getTeacher_id() {
		return teacher_id;
	}
	public int getTest_id() {
		return test_id;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setPaperid(int paperid) {
		this.paperid = paperid;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setSe_content(String se_content) {
		this.se_content = se_content;
	}
	public void setSe_status(int se_status) {
		this.se_status = se_status;
	}
	public void setSe_title(String se_title) {
		this.se_title = se_title;
	}
	public void setTeacher_id(long teacher_id) {
		this.teacher_id = teacher_id;
	}
	public void setTest_id(int test_id) {
		this.test_id = test_id;
	}
	
	
}
