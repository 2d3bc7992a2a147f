/*
 * Records the outcome of an order for a user: orderId, orderDesc, a double orderMoney, an int
 * orderStatus and userId, each stored and returned without checks.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PaySuccessPa implements ParamValue,Serializable{

  private String orderDesc;
  private long orderId;
  private double orderMoney;
  /**
   * A plain int with no range enforced here; what each value means is decided outside this class.
   */
  private int orderStatus;
  private long userId;
  
public String getOrderDesc() {
	return orderDesc;
}
public long getOrderId() {
	return orderId;
}
public double getOrderMoney() {
	return orderMoney;
}
public int getOrderStatus() {
	return orderStatus;
}
public long getUserId() {
	return userId;
}
public void setOrderDesc(String orderDesc) {
	this.orderDesc = orderDesc;
}
public void setOrderId(long orderId) {
	this.orderId = orderId;
}
public void setOrderMoney(double orderMoney) {
	this.orderMoney = orderMoney;
}
public void setOrderStatus(int orderStatus) {
	this.orderStatus = orderStatus;
}
public void setUserId(long userId) {
	this.userId = userId;
}
  
}
