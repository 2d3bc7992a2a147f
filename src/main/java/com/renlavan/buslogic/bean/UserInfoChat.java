/*
 * Holds four user fields that also appear in UserInfo: head_url, real_name, a long user_id and
 * user_name, and nothing else. Because the names and types match, each value can be copied from a
 * UserInfo getter to the setter of the same name here without conversion.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class UserInfoChat implements ParamValue ,Serializable{
	private String head_url;
	private String real_name;
	private long user_id;
	private String user_name;
	public String getHead_url() {
		return head_url;
	}
	public String getReal_name() {
		return real_name;
	}
	public long getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	

}
