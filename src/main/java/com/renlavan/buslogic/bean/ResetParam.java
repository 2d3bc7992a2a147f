/*
 * Bundles the values for a password reset: userName, problemId, answer, newPassword and a reset
 * string. Each is stored and returned exactly as given.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class ResetParam implements ParamValue,Serializable{

private int problemId;
private String answer;
private String newPassword;
private String userName;
/**
 * A String rather than a flag, so its content is whatever the caller sets.
 */
private String reset;
public String getAnswer() {
	return answer;
}
public String getNewPassword() {
	return newPassword;
}
public int getProblemId() {
	return problemId;
}
public String getReset() {
	return reset;
}
public String getUserName() {
	return userName;
}
public void setAnswer(String answer) {
	this.answer = answer;
}
public void setNewPassword(String newPassword) {
	this.newPassword = newPassword;
}
public void setProblemId(int problemId) {
	this.problemId = problemId;
}
public void setReset(String reset) {
	this.reset = reset;
}
public void setUserName(String userName) {
	this.userName = userName;
}

}
