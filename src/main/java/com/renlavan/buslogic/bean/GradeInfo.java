/*
 * Holds one grade within a school, with its id, name, school id and a list of ClassInfo entries.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeInfo implements ParamValue, Serializable {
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

	public int getSchool_id() {
		return school_id;
	}

	public void setSchool_id(int school_id) {
		this.school_id = school_id;
	}

	public List<ClassInfo> getClassroom() {
		return classroom;
	}

	public void setClassroom(List<ClassInfo> classroom) {
		this.classroom = classroom;
	}

	private int grade_id;// 年级id
	private String grade_name;// 年级名称
	private int school_id;
	/**
	 * Starts as an empty list, so getClassroom returns non-null until setClassroom is handed null;
	 * the same list object is returned and stored, never copied.
	 */
	private List<ClassInfo> classroom = new ArrayList<ClassInfo>();

}
