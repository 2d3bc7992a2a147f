/*
 * Describes one search result: cr_id, cr_name and croom_type, course_type, subid, teacher_id and
 * teacher_name, img_url, is_online, school_age, and the floats room_price and star_num. Values are
 * held as given, with no range or consistency checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class SearchInfoDe implements ParamValue,Serializable{

	private int course_type;
	private long cr_id;
	private String cr_name;
	private int croom_type;
	/**
	 * An int rather than a boolean, so values other than 0 and 1 are kept as set.
	 */
	private int is_online;
	private String img_url;
	/**
	 * A float, so prices are approximate; comparing a room_price with SearchParam's int price
	 * bounds widens the int to float.
	 */
	private float room_price;
	private int school_age;
	/**
	 * A float with no bounds enforced here.
	 */
	private float star_num;
	private int subid;
	/**
	 * A long here, while PromoteInfo stores teacher_id as int.
	 */
	private long teacher_id;
	private String teacher_name;
	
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
public String getImg_url() {
	return img_url;
}
public int getIs_online() {
	return is_online;
}
public float getRoom_price() {
	return room_price;
}
public int getSchool_age() {
	return school_age;
}
public float getStar_num() {
	return star_num;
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
public void setImg_url(String img_url) {
	this.img_url = img_url;
}
public void setIs_online(int is_online) {
	this.is_online = is_online;
}
public void setRoom_price(float room_price) {
	this.room_price = room_price;
}
public void setSchool_age(int school_age) {
	this.school_age = school_age;
}
public void setStar_num(float star_num) {
	this.star_num = star_num;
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

}
