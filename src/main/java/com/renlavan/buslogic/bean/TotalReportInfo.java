/*
 * Combines an analysis text with a list of TotalReportDe rows.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotalReportInfo implements ParamValue, Serializable {
	private String analysis;
	/**
	 * Starts empty rather than null. getSr_list returns this same list and setSr_list stores the
	 * given reference, so callers share it with the object.
	 */
	private List<TotalReportDe> sr_list = new ArrayList<TotalReportDe>();
	public String getAnalysis() {
		return analysis;
	}
	public List<TotalReportDe> getSr_list() {
		return sr_list;
	}
	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}
	public void setSr_list(List<TotalReportDe> sr_list) {
		this.sr_list = sr_list;
	}
	
	
}
