/*
 * Two-field holder with snake_case accessors such as getSubject_id; nothing is checked, an unset
 * id reads 0 and an unset name null, and Serializable lets it pass as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Subject of a grade (subjects[] of GradeSubject).
 */
public class Subjects implements ParamValue, Serializable {
	private int subject_id;// 科目id
	private String subject_name;// 科目名称

	public int getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

}
