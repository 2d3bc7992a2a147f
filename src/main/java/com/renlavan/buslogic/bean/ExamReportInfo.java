/*
 * Groups ExamReportDe results for one course under its id and name.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @考试结果分析信息
 * 
 */
public class ExamReportInfo implements ParamValue, Serializable {

	public long getCr_id() {
		return cr_id;
	}

	public List<ExamReportDe> getCr_list() {
		return cr_list;
	}

	public String getCr_name() {
		return cr_name;
	}

	public void setCr_id(long cr_id) {
		this.cr_id = cr_id;
	}

	public void setCr_list(List<ExamReportDe> cr_list) {
		this.cr_list = cr_list;
	}

	public void setCr_name(String cr_name) {
		this.cr_name = cr_name;
	}

	private long cr_id;
	private String cr_name;
	/**
	 * Initialized empty so getCr_list is non-null until setCr_list is given null; the list is
	 * shared by reference, not copied.
	 */
	private List<ExamReportDe> cr_list = new ArrayList<ExamReportDe>();
}
