/*
 * Holds a begin and end time, a describle text, a pushtype and a task_id. Its setters return this,
 * so values can be chained, for example new PlanInfo().setTask_id(3).setPushtype(1).
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PlanInfo implements ParamValue,Serializable{

	private long begin_time;
	private String describle;
	private long end_time;
	private int pushtype;
	private int task_id;
	
	public long getBegin_time() {
		return begin_time;
	}
	public String getDescrible() {
		return describle;
	}
	public long getEnd_time() {
		return end_time;
	}
	public int getPushtype() {
		return pushtype;
	}
	public int getTask_id() {
		return task_id;
	}
	/**
	 * Returning this instead of void means JavaBeans introspection, which looks for void setters,
	 * may not treat these as property setters.
	 */
	public PlanInfo setBegin_time(long begin_time) {
		this.begin_time = begin_time;
		return this;
	}
	public PlanInfo setDescrible(String describle) {
		this.describle = describle;
		return this;
	}
	public PlanInfo setEnd_time(long end_time) {
		this.end_time = end_time;
		return this;
	}
	public PlanInfo setPushtype(int pushtype) {
		this.pushtype = pushtype;
		return this;
	}
	public PlanInfo setTask_id(int task_id) {
		this.task_id = task_id;
		return this;
	}
	
}
