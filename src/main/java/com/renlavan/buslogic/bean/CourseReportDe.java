/*
 * Holds one row of a lesson report: a name and two float figures, a per-user value and an average,
 * stored without rounding or range checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class CourseReportDe implements ParamValue, Serializable {

	public float getAvg_num() {
		return avg_num;
	}

	public String getCrr_name() {
		return crr_name;
	}

	public float getUser_num() {
		return user_num;
	}

	public void setAvg_num(float avg_num) {
		this.avg_num = avg_num;
	}

	public void setCrr_name(String crr_name) {
		this.crr_name = crr_name;
	}

	public void setUser_num(float user_num) {
		this.user_num = user_num;
	}

	private String crr_name;
	private float user_num;
	private float avg_num;
}
