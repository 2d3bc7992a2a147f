/*
 * Two-field holder, id and subject_name, with plain accessors and no checks; id reads 0 and the
 * name null until set, and Serializable lets it pass as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Subject of a grade (reply 100011, key List).
 */
public class SubjectInfo implements ParamValue, Serializable {
	private int id;// 科目id
	private String subject_name;// 科目名称

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

}
