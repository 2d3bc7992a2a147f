/*
 * Describes one timetable content item: its ids, type and status codes, name, a link, and a start
 * and end time. Fields are filled only through setters and read back unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @获取课表内容
 * 
 */
public class ContentList implements ParamValue, Serializable {

	public int getCon_id() {
		return con_id;
	}

	public String getCon_name() {
		return con_name;
	}

	public int getCon_type() {
		return con_type;
	}

	public String getCw_url() {
		return cw_url;
	}

	public int getDst_id() {
		return dst_id;
	}

	public long getEnd_time() {
		return end_time;
	}

	public int getSo_status() {
		return so_status;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setCon_id(int con_id) {
		this.con_id = con_id;
	}

	public void setCon_name(String con_name) {
		this.con_name = con_name;
	}

	public void setCon_type(int con_type) {
		this.con_type = con_type;
	}

	public void setCw_url(String cw_url) {
		this.cw_url = cw_url;
	}

	public void setDst_id(int dst_id) {
		this.dst_id = dst_id;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public void setSo_status(int so_status) {
		this.so_status = so_status;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	private int dst_id;
	/**
	 * start_time and end_time are independent longs; nothing keeps end_time at or after
	 * start_time, and no duration is derived here, unlike CourseList.getTime.
	 */
	private long start_time;
	private long end_time;
	/**
	 * con_type and so_status are raw int codes; their setters enforce no allowed range.
	 */
	private int con_type;
	private int so_status;
	private int con_id;
	private String con_name;
	private String cw_url;

}
