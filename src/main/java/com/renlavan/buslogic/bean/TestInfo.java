/*
 * Holds seven optional strings, named first through seventh, with no other fields.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class TestInfo implements ParamValue, Serializable {

	/**
	 * All seven start null, so a getter returns null for any slot that was never set.
	 */
	private String first;
	private String second;
	private String third;
	private String fourth;
	private String fifth;
	private String sixth;
	private String seventh;
	public String getFifth() {
		return fifth;
	}
	public String getFirst() {
		return first;
	}
	public String getFourth() {
		return fourth;
	}
	public String getSecond() {
		return second;
	}
	public String getSeventh() {
		return seventh;
	}
	public String getSixth() {
		return sixth;
	}
	public String getThird() {
		return third;
	}
	/**
	 * The setters for second through seventh return this so they can be chained, e.g.
	 * info.setSecond(a).setThird(b). setFirst returns void, so it has to be a separate statement
	 * before or after such a chain.
	 */
	public TestInfo setFifth(String fifth) {
		this.fifth = fifth;
		return this;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public TestInfo setFourth(String fourth) {
		this.fourth = fourth;
		return this;
	}
	public TestInfo setSecond(String second) {
		this.second = second;
		return this;
	}
	public TestInfo setSeventh(String seventh) {
		this.seventh = seventh;
		return this;
	}
	public TestInfo setSixth(String sixth) {
		this.sixth = sixth;
		return this;
	}
	public TestInfo setThird(String third) {
		this.third = third;
		return this;
	}
	

}
