/*
 * Pairs an int id with a list of ContentList items, with no logic beyond reading and replacing the
 * two fields.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolutionContent implements ParamValue,Serializable{
	/**
	 * Starts as an empty ArrayList, so getContentlist returns a list rather than null until
	 * setContentlist replaces it. The getter hands out this same list, so adding to it changes the
	 * object.
	 */
	private List<ContentList> contentlist=new ArrayList<ContentList>();
	private int id;
	public List<ContentList> getContentlist() {
		return contentlist;
	}
	public int getId() {
		return id;
	}
	public void setContentlist(List<ContentList> contentlist) {
		this.contentlist = contentlist;
	}
	public void setId(int id) {
		this.id = id;
	}
	

}
