/*
 * Ties a user to a school, grade and class by id and carries a list of EducationDe entries, all
 * set and read through plain accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能： 获取教育级联数据
 * 
 */
public class EducationInfo implements ParamValue, Serializable {

	public int getClass_id() {
		return class_id;
	}

	public int getGrade_id() {
		return grade_id;
	}

	public List<EducationDe> getList() {
		return list;
	}

	public int getSchool_id() {
		return school_id;
	}

	public long getUser_Id() {
		return user_Id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}

	public void setList(List<EducationDe> list) {
		this.list = list;
	}

	public void setSchool_id(int school_id) {
		this.school_id = school_id;
	}

	public void setUser_Id(long user_Id) {
		this.user_Id = user_Id;
	}

	private int grade_id;// 年级id
	private int school_id;// 学校id
	private long user_Id;// userid
	private int class_id;// 班级id
	
	/**
	 * Begins empty rather than null; getList returns this same list object and setList keeps the
	 * caller's reference, so edits on either side are shared.
	 */
	private List<EducationDe> list = new ArrayList<EducationDe>();
}
