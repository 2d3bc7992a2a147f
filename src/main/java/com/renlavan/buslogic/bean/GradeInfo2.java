/*
 * A lighter grade record than GradeInfo: id, name and an int sort_num, with no school id or class
 * list.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class GradeInfo2 implements  ParamValue, Serializable {
	public int getGrade_id() {
		return grade_id;
	}

	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}

	public String getGrade_name() {
		return grade_name;
	}

	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}

	public int getSort_num() {
		return sort_num;
	}

	public void setSort_num(int sort_num) {
		this.sort_num = sort_num;
	}
	private int grade_id;
	private String grade_name;
	/**
	 * Nothing in this class orders by sort_num; it is only stored and returned.
	 */
	private int sort_num;

}
