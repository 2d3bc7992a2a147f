/*
 * Describes one courseware section: section id, number and name, a media resource id, a remote
 * link, a local path, a progress value and two file sizes. It only stores and returns these
 * values; nothing here downloads, measures or updates progress.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @课程阶断
 * 
 */
public class CourseWareInfo implements ParamValue, Serializable {

	public int getCw_file_size() {
		return cw_file_size;
	}

	public String getPath() {
		return path;
	}

	public long getPeriod_id() {
		return Period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public long getPeriod_num() {
		return period_num;
	}

	public int getProgress() {
		return Progress;
	}

	public String getRes_url() {
		return res_url;
	}

	public int getVideo_file_size() {
		return video_file_size;
	}

	/**
	 * 获取媒体资源id
	 */
	public int getWp_id() {
		return wp_id;
	}

	public void setCw_file_size(int cw_file_size) {
		this.cw_file_size = cw_file_size;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPeriod_id(long period_id) {
		Period_id = period_id;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPeriod_num(long period_num) {
		this.period_num = period_num;
	}

	public void setProgress(int progress) {
		Progress = progress;
	}

	public void setRes_url(String res_url) {
		this.res_url = res_url;
	}

	public void setVideo_file_size(int video_file_size) {
		this.video_file_size = video_file_size;
	}

	public void setWp_id(int wp_id) {
		this.wp_id = wp_id;
	}

	/**
	 * Period_id and Progress are capitalized while their setters take lowercase parameters, so
	 * plain assignment without this reaches the field.
	 */
	private long Period_id;

	private String period_name;
	private long period_num;
	private int wp_id;
	private String res_url;
	private String path;
	/**
	 * Accepts any int; no range is enforced on progress.
	 */
	private int Progress;

	/**
	 * Both sizes are ints, so a value above 2147483647 cannot be held; no unit is applied here.
	 */
	private int video_file_size;
	private int cw_file_size;

}
