/*
 * Two-field holder, id and name, with plain accessors named after the snake_case fields, such as
 * getChapter_id; nothing is checked, and Serializable lets it pass as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Chapter of a textbook version (chapter_list[] of Chapter).
 */
public class ChapterList implements ParamValue, Serializable {
	private int chapter_id;// 章节id
	private String chapter_name;// 章节名称

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

}
