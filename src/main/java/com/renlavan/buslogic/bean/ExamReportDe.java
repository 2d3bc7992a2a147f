/*
 * Holds one exam result: a float score and the time it was taken, kept as a raw long with no unit
 * applied here.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class ExamReportDe implements ParamValue, Serializable {

	public float getTest_score() {
		return test_score;
	}

	public long getTest_time() {
		return test_time;
	}

	public void setTest_score(float test_score) {
		this.test_score = test_score;
	}

	public void setTest_time(long test_time) {
		this.test_time = test_time;
	}

	private float test_score;
	private long test_time;
}
