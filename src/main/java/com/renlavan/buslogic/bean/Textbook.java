/*
 * Pairs an int tbv_id with a tbv_name string; the id is 0 and the name null until their setters
 * run.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Textbook implements ParamValue,Serializable{
	private int tbv_id;
	private String tbv_name;
	public int getTbv_id() {
		return tbv_id;
	}
	public String getTbv_name() {
		return tbv_name;
	}
	public void setTbv_id(int tbv_id) {
		this.tbv_id = tbv_id;
	}
	public void setTbv_name(String tbv_name) {
		this.tbv_name = tbv_name;
	}
	
	
}
