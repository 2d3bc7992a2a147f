/*
 * Holds the names of one education level entry, textbook version, learning level and subject, as
 * plain strings that stay null until set.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * @功能：获取教育级联下细节数据
 * 
 */
public class EducationDe implements ParamValue, Serializable {

	public String getLnlevel() {
		return lnlevel;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public String getTbv_name() {
		return tbv_name;
	}

	public void setLnlevel(String lnlevel) {
		this.lnlevel = lnlevel;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	public void setTbv_name(String tbv_name) {
		this.tbv_name = tbv_name;
	}

	private String tbv_name;// 教材版本名称
	private String lnlevel;// 学习水平名称
	private String subject_name;// 学科名称
}
