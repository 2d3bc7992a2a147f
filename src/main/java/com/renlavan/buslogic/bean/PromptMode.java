/*
 * Keeps a date string with two flags, isCheck and isSelect; unlike the other beans here it
 * implements neither ParamValue nor Serializable.
 */
package com.renlavan.buslogic.bean;

public class PromptMode {

   private boolean isCheck;
   private boolean isSelect;
   private String date;
   
public String getDate() {
	return date;
}
public boolean isCheck() {
	return isCheck;
}
public boolean isSelect() {
	return isSelect;
}
/**
 * Named setCheck so the property reads as check, matching the isCheck() getter.
 */
public void setCheck(boolean isCheck) {
	this.isCheck = isCheck;
}
public void setDate(String date) {
	this.date = date;
}
public void setSelect(boolean isSelect) {
	this.isSelect = isSelect;
}
   
}
