/*
 * Holds a user's id, name, portrait link and sex code as a plain mutable bean with no checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class ConsultInfo implements ParamValue,Serializable{

	public String getHeadPortrait() {
		return HeadPortrait;
	}

	public int getSex() {
		return Sex;
	}

	public int getUserid() {
		return userid;
	}

	public void setHeadPortrait(String headPortrait) {
		HeadPortrait = headPortrait;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	/**
	 * UserName is held per instance and is written by Java serialization.
	 */
	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * The capitalized fields differ from the lowercase setter parameters only in case, which Java
	 * treats as distinct names, so the setters can assign without this.
	 */
	private String HeadPortrait;
	private int Sex;
	private int userid;
	private String UserName;

}
