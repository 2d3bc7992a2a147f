/*
 * Serializable holder of one paper's name and numeric ids, filled through setters and read back by
 * the screen that receives it; it has no logic beyond plain getters and setters.
 */
package com.renlavan.buslogic.util;

import java.io.Serializable;

/**
 * The paper a test page opens: passed as the extra "param" to the html test screens.
 */
public class HtmlBean implements Serializable {

	/**
	 * Fixed, so a serialized instance still reads back after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String paper_name;
	private int wkid;
	private int destId;
	private int patype;
	private int pwtype;
	private int seType;
	private int clasHourId;

	public String getPaper_name() {
		return paper_name;
	}

	public void setPaper_name(String paper_name) {
		this.paper_name = paper_name;
	}

	public int getWkid() {
		return wkid;
	}

	public void setWkid(int wkid) {
		this.wkid = wkid;
	}

	public int getDestId() {
		return destId;
	}

	public void setDestId(int destId) {
		this.destId = destId;
	}

	public int getPatype() {
		return patype;
	}

	public void setPatype(int patype) {
		this.patype = patype;
	}

	public int getPwtype() {
		return pwtype;
	}

	public void setPwtype(int pwtype) {
		this.pwtype = pwtype;
	}

	public int getSeType() {
		return seType;
	}

	public void setSeType(int seType) {
		this.seType = seType;
	}

	public int getClasHourId() {
		return clasHourId;
	}

	public void setClasHourId(int clasHourId) {
		this.clasHourId = clasHourId;
	}
}
