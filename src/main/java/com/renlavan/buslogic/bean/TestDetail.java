/*
 * Holds one test result: an int score, an int test id, a test name and a long test time. The
 * setters assign without this., which works because each parameter name differs in case from its
 * upper-case field, so nothing is shadowed.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TestDetail implements ParamValue, Serializable{
	private int RESULT_SCORE;
	private int TEST_ID;
	private String TEST_NAME;
	private long TEST_TIME;
	public int getRESULT_SCORE() {
		return RESULT_SCORE;
	}
	public int getTEST_ID() {
		return TEST_ID;
	}
	public String getTEST_NAME() {
		return TEST_NAME;
	}
	public long getTEST_TIME() {
		return TEST_TIME;
	}
	public void setRESULT_SCORE(int rESULT_SCORE) {
		RESULT_SCORE = rESULT_SCORE;
	}
	public void setTEST_ID(int tEST_ID) {
		TEST_ID = tEST_ID;
	}
	public void setTEST_NAME(String tEST_NAME) {
		TEST_NAME = tEST_NAME;
	}
	public void setTEST_TIME(long tEST_TIME) {
		TEST_TIME = tEST_TIME;
	}
	
}
