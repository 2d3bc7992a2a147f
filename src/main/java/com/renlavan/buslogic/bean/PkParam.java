/*
 * Five int request values with plain getters and setters and no checks; each reads 0 until set, so
 * an unset page or pageSize is 0. Serializable, so it can be passed as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * PK record request filters and paging.
 */
public class PkParam implements ParamValue, Serializable {
	private int userId;// 用户id
	private int gradeId;// 年级id
	private int subjectId;// 科目id
	private int page;// 页码
	/**
	 * Neither checked for being above zero nor tied to page.
	 */
	private int pageSize;// 每页条数

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
