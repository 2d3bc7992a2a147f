/*
 * Pairs a begin_time with an int compte; both setters return this, so the two can be set in one
 * chained expression.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PlanNumInfo implements ParamValue,Serializable{

	private long begin_time;
	private int compte;
	
	public long getBegin_time() {
		return begin_time;
	}
	public int getCompte() {
		return compte;
	}
	public PlanNumInfo setBegin_time(long begin_time) {
		this.begin_time = begin_time;
		return this;
	}
	public PlanNumInfo setCompte(int compte) {
		this.compte = compte;
		return this;
	}
	
}
