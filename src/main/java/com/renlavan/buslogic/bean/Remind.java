/*
 * Holds a userId, begin and end times, one ClassreMind and one PrepareRemind, each with a plain
 * getter and setter.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Remind implements ParamValue,Serializable{
   
	private long begintime;
	/**
	 * Both nested objects are created at construction, so getClassreMind and getPrepareRemind
	 * return non-null values for a fresh Remind and callers can fill in their fields directly; a
	 * setter given null removes that guarantee.
	 */
	private ClassreMind classreMind = new ClassreMind();
	private long endtime;
	private PrepareRemind prepareRemind = new PrepareRemind();
	/**
	 * An int here, while PayParameter and PaySuccessPa store userId as long.
	 */
	private int userId;
	
	
public long getBegintime() {
	return begintime;
}
public ClassreMind getClassreMind() {
	return classreMind;
}
public long getEndtime() {
	return endtime;
}
public PrepareRemind getPrepareRemind() {
	return prepareRemind;
}
public int getUserId() {
	return userId;
}
public void setBegintime(long begintime) {
	this.begintime = begintime;
}
public void setClassreMind(ClassreMind classreMind) {
	this.classreMind = classreMind;
}
public void setEndtime(long endtime) {
	this.endtime = endtime;
}
public void setPrepareRemind(PrepareRemind prepareRemind) {
	this.prepareRemind = prepareRemind;
}
public void setUserId(int userId) {
	this.userId = userId;
}

}
