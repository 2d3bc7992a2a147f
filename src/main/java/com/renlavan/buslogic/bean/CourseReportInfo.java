/*
 * Groups the report rows for one course under its id and name.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @获取课堂报告信息
 * 
 */
public class CourseReportInfo implements ParamValue, Serializable {

	public long getCr_id() {
		return cr_id;
	}

	public String getCr_name() {
		return cr_name;
	}

	public List<CourseReportDe> getCrr_list() {
		return crr_list;
	}

	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}

	public void setCr_name(String cr_name) {
		this.cr_name = cr_name;
	}

	public void setCrr_list(List<CourseReportDe> crr_list) {
		this.crr_list = crr_list;
	}

	private long cr_id;
	private String cr_name;
	/**
	 * Starts empty so getCrr_list is non-null until the setter gets null; the getter hands out
	 * this same list and the setter keeps the caller's list, so later edits on either side show up
	 * in the bean.
	 */
	private List<CourseReportDe> crr_list = new ArrayList<CourseReportDe>();

}
