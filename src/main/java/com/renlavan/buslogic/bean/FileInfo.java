/*
 * Pairs a resource link with an int type code; the setter accepts any int, not only the codes
 * listed on the field.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * 文件信息
 */
public class FileInfo implements ParamValue, Serializable {

	public int getResType() {
		return resType;
	}

	public String getResUrl() {
		return resUrl;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

	private int resType;// 资源类型（1高清媒体文件，2标清媒体文件，3文档）
	private String resUrl;
}
