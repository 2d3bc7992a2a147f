/*
 * Has the same two fields as PrepareRemind, ntime and weeknum; PromptDetail uses this type for
 * both of its reminder fields.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PromptDe implements ParamValue,Serializable{

 private long ntime;
 private int weeknum;
 
public long getNtime() {
	return ntime;
}
public int getWeeknum() {
	return weeknum;
}
public void setNtime(long ntime) {
	this.ntime = ntime;
}
public void setWeeknum(int weeknum) {
	this.weeknum = weeknum;
}
 
}
