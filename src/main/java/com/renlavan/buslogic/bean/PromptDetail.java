/*
 * Holds a begin and end time plus two PromptDe values, classreMind and prepareRemind. Unlike in
 * Remind, the nested fields start as null, so they need to be set or checked for null before their
 * own fields are read.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PromptDetail implements ParamValue,Serializable{

 private long begintime;
 private PromptDe classreMind;
 private long endtime;
 private PromptDe prepareRemind;
 
public long getBegintime() {
	return begintime;
}
public PromptDe getClassreMind() {
	return classreMind;
}
public long getEndtime() {
	return endtime;
}
public PromptDe getPrepareRemind() {
	return prepareRemind;
}
public void setBegintime(long begintime) {
	this.begintime = begintime;
}
public void setClassreMind(PromptDe classreMind) {
	this.classreMind = classreMind;
}
public void setEndtime(long endtime) {
	this.endtime = endtime;
}
public void setPrepareRemind(PromptDe prepareRemind) {
	this.prepareRemind = prepareRemind;
}
 
}
