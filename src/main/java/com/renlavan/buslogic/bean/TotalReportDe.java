/*
 * Holds one report row: a long cr_id, a cr_name and two float averages, all_avg and user_avg, each
 * returned exactly as set. The setters take float, so a double source must be cast first, which
 * drops precision. Nothing here computes or compares the averages.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TotalReportDe implements ParamValue,Serializable{
	private float all_avg;
	private long cr_id;
	private String cr_name;
	private float user_avg;
	public float getAll_avg() {
		return all_avg;
	}
	public long getCr_id() {
		return cr_id;
	}
	public String getCr_name() {
		return cr_name;
	}
	public float getUser_avg() {
		return user_avg;
	}
	public void setAll_avg(float all_avg) {
		this.all_avg = all_avg;
	}
	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}
	public void setCr_name(String cr_name) {
		this.cr_name = cr_name;
	}
	public void setUser_avg(float user_avg) {
		this.user_avg = user_avg;
	}
	
	
}
