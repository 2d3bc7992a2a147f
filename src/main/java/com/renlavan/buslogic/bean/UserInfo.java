/*
 * Holds a user profile: region ids, birthday, class, grade and school with their names, head_url,
 * real and user names, sex, type, and the fields oath, parent_mb and rt_ship. Each accessor reads
 * or writes exactly one field, so fields can be set in any order and none is derived from another.
 * Strings start null and numbers 0. As a Serializable class with no declared serialVersionUID, its
 * stream version comes from the class shape, so changing the field list breaks reading instances
 * serialized before.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class UserInfo implements ParamValue, Serializable {
	/**
	 * area_id, city_id, province_id, birthday and user_id are long, while class_id, grade_id and
	 * school_id are int. TeacherInfo keeps school_id as long, so copying it here needs an explicit
	 * (int) cast, which wraps values outside the int range.
	 */
	private long area_id;
	private long birthday;
	private long city_id;
	private int class_id;
	private String class_name;
	private int grade_id;
	private String grade_name;
	private String head_url;
	private String oath;
	private String parent_mb;
	private long province_id;
	private int school_id;
	private String school_name;
	private int sex;
	private long user_id;
	private String real_name;
	private String user_name;
	/**
	 * type defaults to 0 when never set, so this class alone cannot tell an unset type from a
	 * caller-supplied 0.
	 */
	private int type;
	private String rt_ship;
	public long getArea_id() {
		return area_id;
	}
	public long getBirthday() {
		return birthday;
	}
	public long getCity_id() {
		return city_id;
	}
	public int getClass_id() {
		return class_id;
	}
	public String getClass_name() {
		return class_name;
	}
	public int getGrade_id() {
		return grade_id;
	}
	public String getGrade_name() {
		return grade_name;
	}
	public String getHead_url() {
		return head_url;
	}
	public String getOath() {
		return oath;
	}
	public String getParent_mb() {
		return parent_mb;
	}
	public long getProvince_id() {
		return province_id;
	}
	public String getReal_name() {
		return real_name;
	}
	public String getRt_ship() {
		return rt_ship;
	}
	public int getSchool_id() {
		return school_id;
	}
	public String getSchool_name() {
		return school_name;
	}
	public int getSex() {
		return sex;
	}
	public int getType() {
		return type;
	}
	public long getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setArea_id(long area_id) {
		this.area_id = area_id;
	}
	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	public void setCity_id(long city_id) {
		this.city_id = city_id;
	}
	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}
	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public void setOath(String oath) {
		this.oath = oath;
	}
	public void setParent_mb(String parent_mb) {
		this.parent_mb = parent_mb;
	}
	public void setProvince_id(long province_id) {
		this.province_id = province_id;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public void setRt_ship(String rt_ship) {
		this.rt_ship = rt_ship;
	}
	public void setSchool_id(int school_id) {
		this.school_id = school_id;
	}
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
	

}
