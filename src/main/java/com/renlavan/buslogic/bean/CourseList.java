/*
 * Holds one lesson section with its number, name and start and end times, and derives its length
 * on demand.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @课章列表
 * 
 */
public class CourseList implements ParamValue, Serializable {

	public long getOver_time() {
		return over_time;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public int getPeriod_num() {
		return period_num;
	}

	public long getStart_time() {
		return start_time;
	}

	/**
	 * Recomputes over_time minus start_time on each call and caches it in time; start 1000 and
	 * over 4600 give 3600, while an unset over_time of 0 gives a negative result.
	 */
	public long getTime() {
		time = over_time - start_time;
		return time;
	}

	public void setOver_time(long over_time) {
		this.over_time = over_time;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPeriod_num(int period_num) {
		this.period_num = period_num;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	private long start_time;
	private long over_time;
	private int period_num;
	private String period_name;

	/**
	 * Has no setter and is refreshed only by getTime, so a serialized copy holds whatever the last
	 * getTime call produced, or 0 if none.
	 */
	private long time;

}
