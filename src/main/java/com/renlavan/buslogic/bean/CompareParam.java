/*
 * Holds the values a caller fills in for a comparison or evaluation, with the same scores and text
 * as CompareInfo but camel-case names and long ids. Each setter stores its argument unchanged and
 * each getter returns it.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @功能：提交比较入参实体类
 * 
 */
public class CompareParam implements ParamValue, Serializable {

	public long getAddTime() {
		return addTime;
	}

	public float getAttitude() {
		return attitude;
	}

	public String getContentTxt() {
		return contentTxt;
	}

	public long getCrId() {
		return crId;
	}

	public long getCrType() {
		return crType;
	}

	public float getFbSpeed() {
		return fbSpeed;
	}

	public int getId() {
		return id;
	}

	public float getStength() {
		return stength;
	}

	public int getTpnum() {
		return tpnum;
	}

	public long getUserId() {
		return userId;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public void setAttitude(float attitude) {
		this.attitude = attitude;
	}

	public void setContentTxt(String contentTxt) {
		this.contentTxt = contentTxt;
	}

	public void setCrId(long crId) {
		this.crId = crId;
	}

	public void setCrType(long crType) {
		this.crType = crType;
	}

	public void setFbSpeed(float fbSpeed) {
		this.fbSpeed = fbSpeed;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStength(float stength) {
		this.stength = stength;
	}

	public void setTpnum(int tpnum) {
		this.tpnum = tpnum;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	private long addTime;
	private int id;
	/**
	 * crType is a long here while CompareInfo keeps ce_type as an int, so copying between the two
	 * needs a cast that can truncate large values.
	 */
	private long crType;
	private long userId;
	private long crId;
	private int tpnum;
	private String contentTxt;
	private float stength;
	private float attitude;
	private float fbSpeed;
}
