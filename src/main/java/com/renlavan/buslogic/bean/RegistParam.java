/*
 * Holds registration values through plain setters with no checks: strings stay null and ids 0
 * until set. Serializable, so the whole object can be passed as an extra.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 * Register and security-question request values.
 */
public class RegistParam implements ParamValue, Serializable {
	/**
	 * No length or format check here.
	 */
	private String userName;// 账号
	/**
	 * Kept as the plain String given.
	 */
	private String password;// 密码
	/**
	 * Each problemIdN pairs with answerN by its number; there are exactly three pairs, as separate
	 * fields rather than a list.
	 */
	private int problemId1;// 密保问题1
	private String answer1;// 密保答案1
	private int problemId2;// 密保问题2
	private String answer2;// 密保答案2
	private int problemId3;// 密保问题3
	private String answer3;// 密保答案3

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getProblemId1() {
		return problemId1;
	}

	public void setProblemId1(int problemId1) {
		this.problemId1 = problemId1;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public int getProblemId2() {
		return problemId2;
	}

	public void setProblemId2(int problemId2) {
		this.problemId2 = problemId2;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public int getProblemId3() {
		return problemId3;
	}

	public void setProblemId3(int problemId3) {
		this.problemId3 = problemId3;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}

}
