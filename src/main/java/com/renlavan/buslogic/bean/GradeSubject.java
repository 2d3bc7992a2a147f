/*
 * Pairs one grade's id and name with a list of Subjects entries.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:GradeSubject
 * Function:获取课程表中课程年级学科
 *
 */
public class GradeSubject implements ParamValue, Serializable {
 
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
	public List<Subjects> getSubjects() {
		return subjects;
	}
	public void setSubjects(List<Subjects> subjects) {
		this.subjects = subjects;
	}
	private int grade_id;//年级id
	private String grade_name;//年级名称
	/**
	 * Initialized empty so getSubjects is non-null unless setSubjects receives null; getter and
	 * setter share the list by reference, so outside changes appear here.
	 */
	private List<Subjects> subjects = new ArrayList<Subjects>();
	
}
