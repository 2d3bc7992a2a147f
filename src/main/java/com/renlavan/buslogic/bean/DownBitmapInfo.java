/*
 * Describes one page image: two ids, a page number, two links and an alignment code, all stored
 * and returned unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @图片
 * 
 */
public class DownBitmapInfo implements ParamValue, Serializable {

	public int getAlign_type() {
		return align_type;
	}

	public long getId() {
		return id;
	}

	public long getImage_id() {
		return image_id;
	}

	public String getPage_data_url() {
		return page_data_url;
	}

	public int getPage_num() {
		return page_num;
	}

	public String getPage_url() {
		return page_url;
	}

	public void setAlign_type(int align_type) {
		this.align_type = align_type;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImage_id(long image_id) {
		this.image_id = image_id;
	}

	public void setPage_data_url(String page_data_url) {
		this.page_data_url = page_data_url;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}

	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}

	private long id;//课程ID
	private long image_id;
	private int page_num;//图片页数
	/**
	 * page_url and page_data_url are separate links, and either stays null if never set.
	 */
	private String page_url;
	private String page_data_url;
	/**
	 * A raw int code; the setter enforces no allowed values.
	 */
	private int align_type;
}
