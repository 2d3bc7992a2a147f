/*
 * Eight request values set through plain setters with no checks: unset ints read 0 and keyword
 * reads null. Serializable, so it can be passed as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Weakness test list request filters and paging.
 */
public class TestParameter implements ParamValue, Serializable {
	/**
	 * Accessors keep this spelling, getDiffculty and setDiffculty.
	 */
	private int diffculty;// 难度
	private int gradeId;// 年级id
	private int bookVerId;// 教材版本id
	/**
	 * Accessors keep this spelling, getSibjectId and setSibjectId.
	 */
	private int sibjectId;// 科目id
	private int chapterId;// 章节id
	private String keyword;// 关键字
	/**
	 * Not checked for being above zero or against pageSize.
	 */
	private int page;// 页码
	private int pageSize;// 每页条数

	public int getDiffculty() {
		return diffculty;
	}

	public void setDiffculty(int diffculty) {
		this.diffculty = diffculty;
	}

	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public int getBookVerId() {
		return bookVerId;
	}

	public void setBookVerId(int bookVerId) {
		this.bookVerId = bookVerId;
	}

	public int getSibjectId() {
		return sibjectId;
	}

	public void setSibjectId(int sibjectId) {
		this.sibjectId = sibjectId;
	}

	public int getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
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
