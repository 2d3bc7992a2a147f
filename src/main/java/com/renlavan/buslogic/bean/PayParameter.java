/*
 * Groups the values for a payment request: userId, crId and croomType, startTime, endTime and
 * classDay longs, a sunDay string, a totalPeriod int and a float orderMoney. Each field has a
 * plain getter and setter with no validation, so any ordering between startTime and endTime is
 * checked outside this class, if at all.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PayParameter implements ParamValue,Serializable{
   private long classDay;
   private long crId;
   private int croomType;
   private long endTime;
   /**
    * A float, unlike the double amounts in PayInfo and PaySuccessPa; storing one of those doubles
    * here needs a cast and can lose precision.
    */
   private float orderMoney;
   private long startTime;
   /**
    * Unlike the other time-like fields this is a String, so its format is whatever the caller
    * supplies.
    */
   private String  sunDay;
   private int totalPeriod;
   private long userId;
public long getClassDay() {
	return classDay;
}
public long getCrId() {
	return crId;
}
public int getCroomType() {
	return croomType;
}
public long getEndTime() {
	return endTime;
}
public float getOrderMoney() {
	return orderMoney;
}
public long getStartTime() {
	return startTime;
}
public String getSunDay() {
	return sunDay;
}
public int getTotalPeriod() {
	return totalPeriod;
}
public long getUserId() {
	return userId;
}
public void setClassDay(long classDay) {
	this.classDay = classDay;
}
public void setCrId(long crId) {
	this.crId = crId;
}
public void setCroomType(int croomType) {
	this.croomType = croomType;
}
public void setEndTime(long endTime) {
	this.endTime = endTime;
}
public void setOrderMoney(float orderMoney) {
	this.orderMoney = orderMoney;
}
public void setStartTime(long startTime) {
	this.startTime = startTime;
}
public void setSunDay(String sunDay) {
	this.sunDay = sunDay;
}
public void setTotalPeriod(int totalPeriod) {
	this.totalPeriod = totalPeriod;
}
public void setUserId(long userId) {
	this.userId = userId;
}
   
}
