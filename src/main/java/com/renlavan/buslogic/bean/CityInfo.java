/*
 * A mutable holder with one getter and setter per field and no checks; an int reads 0 and a string
 * null until set. It is Serializable, so it can be handed between screens as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * City row of table_city in db_uu_pub.db.
 */
public class CityInfo implements ParamValue, Serializable {
	private int cityId;// 城市id
	private String cityName;// 城市名称
	private int provinceId;// 省份id
	private String pinyin;// 拼音

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
