/*
 * Holds one contact entry: name, portrait link, sex and type codes, user id and relation id, set
 * and read back unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @好友名单
 * 
 */
public class FriendInfo implements ParamValue, Serializable {

	public String getHead_url() {
		return head_url;
	}

	public int getRelationid() {
		return relationid;
	}

	public int getSex() {
		return sex;
	}

	public int getType() {
		return type;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUserid() {
		return userid;
	}

	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}

	public void setRelationid(int relationid) {
		this.relationid = relationid;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	private String user_name;
	private String head_url;
	/**
	 * sex and type are raw int codes; no values are defined or checked here.
	 */
	private int sex;
	private int type;
	/**
	 * An int here, unlike the long user ids in CompareParam and EducationInfo, so values passed
	 * between them may need narrowing.
	 */
	private int userid;
	private int relationid;
}
