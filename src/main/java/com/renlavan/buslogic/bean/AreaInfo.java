/*
 * A mutable holder with a plain getter and setter per field and no checks: ints read 0 and strings
 * null until set. Being Serializable, it can travel as an Intent or Bundle extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Area row of table_area in db_uu_pub.db.
 */
public class AreaInfo implements ParamValue, Serializable {
	private int areaId;// 区县id
	private String areaName;// 区县名称
	private int cityId;// 城市id
	private String pinyin;// 拼音

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
