/*
 * Plain holder of six fields with snake_case accessors such as getHead_url and no checks; unset
 * ints and the long read 0, unset strings null. Serializable, so it can be put into an Intent or
 * Bundle.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Member of a course group (reply 500011, table TGroupMembers).
 */
public class ClassMembInfo implements ParamValue, Serializable {
	/**
	 * Held as a long, unlike the int user_id.
	 */
	private long cr_id;// 教室id
	private int user_id;// 用户id
	private String user_name;// 用户名
	private String real_name;// 真实姓名
	/**
	 * Kept as any int; no set of values is enforced here.
	 */
	private int sex;// 性别
	private String head_url;// 头像

	public long getCr_id() {
		return cr_id;
	}

	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getHead_url() {
		return head_url;
	}

	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}

}
