/*
 * Carries one order's fields: order_desc and order_name text, order_id and order_num longs, and a
 * double order_money. Each accessor passes its value through unchanged.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PayInfo implements ParamValue,Serializable{

   private String  order_desc;
   private long order_id;
   /**
    * A double holds binary fractions, so an amount such as 0.10 is approximate; rounding before
    * display or comparison avoids stray digits.
    */
   private double order_money;
   private String order_name;
   private long order_num;
public String getOrder_desc() {
	return order_desc;
}
public long getOrder_id() {
	return order_id;
}
public double getOrder_money() {
	return order_money;
}
public String getOrder_name() {
	return order_name;
}
public long getOrder_num() {
	return order_num;
}
public void setOrder_desc(String order_desc) {
	this.order_desc = order_desc;
}
public void setOrder_id(long order_id) {
	this.order_id = order_id;
}
public void setOrder_money(double order_money) {
	this.order_money = order_money;
}
public void setOrder_name(String order_name) {
	this.order_name = order_name;
}
public void setOrder_num(long order_num) {
	this.order_num = order_num;
}
   
}
