/*
 * Pairs an int resType with a resUrl string; the string is stored as given, with no parsing or
 * checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class WeakimgUrl implements ParamValue,Serializable {
	private int resType;
	private String resUrl;
	public int getResType() {
		return resType;
	}
	public String getResUrl() {
		return resUrl;
	}
	public void setResType(int resType) {
		this.resType = resType;
	}
	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}
	

}
