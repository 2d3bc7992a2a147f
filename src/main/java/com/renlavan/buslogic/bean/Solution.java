/*
 * Carries six values under the so_ prefix: a descriptive text, a long id, a name, an objective
 * text, a teacher name and a long time value. Every getter returns its field unchanged and every
 * setter overwrites it without checks, and a fresh instance has null strings and zero numbers.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Solution implements ParamValue,Serializable{
	private String so_descript;
	private long so_id;
	private String so_name;
	private String so_objective;
	private String so_teachname;
	private long so_time;
	public String getSo_descript() {
		return so_descript;
	}
	public long getSo_id() {
		return so_id;
	}
	public String getSo_name() {
		return so_name;
	}
	public String getSo_objective() {
		return so_objective;
	}
	public String getSo_teachname() {
		return so_teachname;
	}
	public long getSo_time() {
		return so_time;
	}
	public void setSo_descript(String so_descript) {
		this.so_descript = so_descript;
	}
	public void setSo_id(long so_id) {
		this.so_id = so_id;
	}
	public void setSo_name(String so_name) {
		this.so_name = so_name;
	}
	public void setSo_objective(String so_objective) {
		this.so_objective = so_objective;
	}
	public void setSo_teachname(String so_teachname) {
		this.so_teachname = so_teachname;
	}
	public void setSo_time(long so_time) {
		this.so_time = so_time;
	}
	
	
}
