/*
 * Three-field holder with snake_case accessors such as getClass_name; values are kept as set, 0 or
 * null when never set, and Serializable lets it travel as an Intent extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Class entry of a grade (classroom[] of GradeInfo, table tclass).
 */
public class ClassInfo implements ParamValue, Serializable {
	private int class_id;// 班级id
	private String class_name;// 班级名称
	private int grade_id;// 年级id

	public int getClass_id() {
		return class_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public int getGrade_id() {
		return grade_id;
	}

	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}

}
