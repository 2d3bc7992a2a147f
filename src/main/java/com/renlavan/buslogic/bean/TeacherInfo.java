/*
 * Carries a teacher profile as flat fields plus a nested list of TeaResumeInfo entries. Getters
 * and setters each touch one field, so there is no call order to respect and no field is computed
 * from another. teacher_id, school_id, th_report_id and register_time are long, while the counts
 * and the is_ fields are int, so a caller filling them from parsed text must pick matching types.
 * Strings stay null and numbers 0 until set.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherInfo implements ParamValue,Serializable {
	private String user_tag;
	private int student_num;
	private String real_name;
	private String stength;
	private long th_report_id;
	private int teaching_time;
	private int interact_num;
	/**
	 * is_degree, is_cert, is_identify and is_honor are stored as int, not boolean. This class
	 * attaches no meaning to any value, so any int is accepted.
	 */
	private int is_degree;
	private int is_cert;
	private int school_age;
	private long register_time;
	private String head_url;
	private int class_time;
	private String feedback_speed;
	/**
	 * teacher_id is long here and TestHistory also keeps a long teacher_id, so values can pass
	 * between them without narrowing.
	 */
	private long teacher_id;
	private int sex;
	private int is_identify;
	private int is_honor;
	private long school_id;
	private String attitude;
	private int often_time;
	private String degree_txt;
	
	
	/**
	 * Begins as an empty ArrayList, so getList gives an empty list rather than null for a teacher
	 * with no entries. getList returns the field itself and setList stores the reference passed
	 * in, so edits made through either reach this object. setList(null) makes later getList calls
	 * return null.
	 */
	private List<TeaResumeInfo> list = new ArrayList<TeaResumeInfo>();


	public String getAttitude() {
		return attitude;
	}


	public int getClass_time() {
		return class_time;
	}


	public String getDegree_txt() {
		return degree_txt;
	}


	public String getFeedback_speed() {
		return feedback_speed;
	}


	public String getHead_url() {
		return head_url;
	}


	public int getInteract_num() {
		return interact_num;
	}


	public int getIs_cert() {
		return is_cert;
	}


	public int getIs_degree() {
		return is_degree;
	}


	public int getIs_honor() {
		return is_honor;
	}


	public int getIs_identify() {
		return is_identify;
	}


	public List<TeaResumeInfo> getList() {
		return list;
	}


	public int getOften_time() {
		return often_time;
	}


	public String getReal_name() {
		return real_name;
	}


	public long getRegister_time() {
		return register_time;
	}


	public int getSchool_age() {
		return school_age;
	}


	public long getSchool_id() {
		return school_id;
	}


	public int getSex() {
		return sex;
	}


	public String getStength() {
		return stength;
	}


	public int getStudent_num() {
		return student_num;
	}


	public long getTeacher_id() {
		return teacher_id;
	}


	public int getTeaching_time() {
		return teaching_time;
	}


	public long getTh_report_id() {
		return th_report_id;
	}


	public String getUser_tag() {
		return user_tag;
	}


	public void setAttitude(String attitude) {
		this.attitude = attitude;
	}


	public void setClass_time(int class_time) {
		this.class_time = class_time;
	}


	public void setDegree_txt(String degree_txt) {
		this.degree_txt = degree_txt;
	}


	public void setFeedback_speed(String feedback_speed) {
		this.feedback_speed = feedback_speed;
	}


	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}


	public void setInteract_num(int interact_num) {
		this.interact_num = interact_num;
	}


	public void setIs_cert(int is_cert) {
		this.is_cert = is_cert;
	}


	public void setIs_degree(int is_degree) {
		this.is_degree = is_degree;
	}


	public void setIs_honor(int is_honor) {
		this.is_honor = is_honor;
	}


	public void setIs_identify(int is_identify) {
		this.is_identify = is_identify;
	}


	public void setList(List<TeaResumeInfo> list) {
		this.list = list;
	}


	public void setOften_time(int often_time) {
		this.often_time = often_time;
	}


	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}


	public void setRegister_time(long register_time) {
		this.register_time = register_time;
	}


	public void setSchool_age(int school_age) {
		this.school_age = school_age;
	}


	public void setSchool_id(long school_id) {
		this.school_id = school_id;
	}


	public void setSex(int sex) {
		this.sex = sex;
	}


	public void setStength(String stength) {
		this.stength = stength;
	}


	public void setStudent_num(int student_num) {
		this.student_num = student_num;
	}


	public void setTeacher_id(long teacher_id) {
		this.teacher_id = teacher_id;
	}


	public void setTeaching_time(int teaching_time) {
		this.teaching_time = teaching_time;
	}


	public void setTh_report_id(long th_report_id) {
		this.th_report_id = th_report_id;
	}


	public void setUser_tag(String user_tag) {
		this.user_tag = user_tag;
	}

	
	
}
