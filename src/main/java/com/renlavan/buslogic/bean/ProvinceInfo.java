/*
 * A mutable holder with a getter and setter per field and nothing checked; provinceId reads 0 and
 * the names null until set. Serializable lets it go into an Intent extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Province row of table_province in db_uu_pub.db.
 */
public class ProvinceInfo implements ParamValue, Serializable {
	private int provinceId;// 省份id
	private String provinceName;// 省份名称
	private String pinyin;// 拼音

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
