/*
 * Holds one analysis record: comments, an int id, state and type, a long create_time, record and
 * subject ids, a subject name and weak_content text. Every accessor reads or writes one field with
 * no checks, so state and type accept any int and default to 0 when unset. Only create_time is
 * long; the ids are all int.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Weakness implements ParamValue ,Serializable{
	private String analysis_comments;
	private int analysis_id;
	private int analysis_state;
	private int analysis_type;
	private long create_time;
	private int record_id;
	private int subject_id;
	private String subject_name;
	/**
	 * weak_content and analysis_comments are plain strings, and any structure inside them is left
	 * to the code that fills and reads this object.
	 */
	private String weak_content;
	public String getAnalysis_comments() {
		return analysis_comments;
	}
	public int getAnalysis_id() {
		return analysis_id;
	}
	public int getAnalysis_state() {
		return analysis_state;
	}
	public int getAnalysis_type() {
		return analysis_type;
	}
	public long getCreate_time() {
		return create_time;
	}
	public int getRecord_id() {
		return record_id;
	}
	public int getSubject_id() {
		return subject_id;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public String getWeak_content() {
		return weak_content;
	}
	public void setAnalysis_comments(String analysis_comments) {
		this.analysis_comments = analysis_comments;
	}
	public void setAnalysis_id(int analysis_id) {
		this.analysis_id = analysis_id;
	}
	public void setAnalysis_state(int analysis_state) {
		this.analysis_state = analysis_state;
	}
	public void setAnalysis_type(int analysis_type) {
		this.analysis_type = analysis_type;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}
	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	public void setWeak_content(String weak_content) {
		this.weak_content = weak_content;
	}
	

}
