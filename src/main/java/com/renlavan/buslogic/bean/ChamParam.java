/*
 * Request values set one by one through plain setters, with no defaults or checks: an unset page,
 * pageSize, type or id reads 0 and keyword reads null. Serializable, so it can be passed as an
 * extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Champion list / hall request filters and paging.
 */
public class ChamParam implements ParamValue, Serializable {
	private int type;// 类型
	private String keyword;// 搜索关键字
	private int gradeId;// 年级id
	private int subjectId;// 科目id
	/**
	 * Held as a long, unlike the int fields.
	 */
	private long time;// 时间
	/**
	 * Not checked against pageSize or for being above zero.
	 */
	private int page;// 页码
	private int pageSize;// 每页条数

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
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

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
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
