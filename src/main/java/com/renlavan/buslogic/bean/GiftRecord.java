/*
 * Holds one reward record from an activity: activity id, prize name and description, a money
 * amount, type and status codes, and a creation time.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @功能：获取礼物记录数据
 * 
 */
public class GiftRecord implements ParamValue, Serializable {

	public long getActivity_id() {
		return activity_id;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getGift_describe() {
		return gift_describe;
	}

	public float getMoney() {
		return money;
	}

	public String getPrize_name() {
		return prize_name;
	}

	public int getPrize_type() {
		return prize_type;
	}

	public int getRecrive_status() {
		return recrive_status;
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setGift_describe(String gift_describe) {
		this.gift_describe = gift_describe;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setPrize_name(String prize_name) {
		this.prize_name = prize_name;
	}

	public void setPrize_type(int prize_type) {
		this.prize_type = prize_type;
	}

	public void setRecrive_status(int recrive_status) {
		this.recrive_status = recrive_status;
	}

	private long activity_id;// 活动ID
	private String prize_name;// 奖品名称（红包）
	private String gift_describe;// 描述（3月话费专享）
	/**
	 * A float, so amounts with cents may not be exact; 0.1f, for example, is stored as a nearby
	 * binary value, not exactly 0.1.
	 */
	private float money;// 红包金额
	/**
	 * The setters for prize_type and recrive_status take any int; values outside the listed codes
	 * are stored as is.
	 */
	private int prize_type;// 1：现金红包;2:积分;3:活动奖励;4:实物类(需要完善地址);
	private int recrive_status;// 领取状态 0:未完成,1:已完成;
	private long create_time;// 活动时间
}
