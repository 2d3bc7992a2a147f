/*
 * Carries display fields for one item: croom_id, teacher_id and period_num identifiers, real_name
 * and period_name text, and head_url and res_url strings. Accessors pass values straight through,
 * so any string stays null until set.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PromoteInfo implements ParamValue,Serializable{

  private int croom_id;
  private String head_url;
  private String period_name;
  /**
   * period_num is long while croom_id and teacher_id are int; copying the long teacher_id from
   * SearchInfoDe into this field needs a cast.
   */
  private long period_num;
  private String real_name;
  private String res_url;
  private int teacher_id;
  
public int getCroom_id() {
	return croom_id;
}
public String getHead_url() {
	return head_url;
}
public String getPeriod_name() {
	return period_name;
}
public long getPeriod_num() {
	return period_num;
}
public String getReal_name() {
	return real_name;
}
public String getRes_url() {
	return res_url;
}
public int getTeacher_id() {
	return teacher_id;
}
public void setCroom_id(int croom_id) {
	this.croom_id = croom_id;
}
public void setHead_url(String head_url) {
	this.head_url = head_url;
}
public void setPeriod_name(String period_name) {
	this.period_name = period_name;
}
public void setPeriod_num(long period_num) {
	this.period_num = period_num;
}
public void setReal_name(String real_name) {
	this.real_name = real_name;
}
public void setRes_url(String res_url) {
	this.res_url = res_url;
}
public void setTeacher_id(int teacher_id) {
	this.teacher_id = teacher_id;
}
  
  
}
