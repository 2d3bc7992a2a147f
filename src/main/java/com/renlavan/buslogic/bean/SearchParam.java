/*
 * Gathers search filters and paging values: gradeId and subjectId, term, crType, a priceMin and
 * priceMax range, type and searchType, a keyword, int values for studentNum, popularity, price and
 * evaluation, and page and pageSize. Nothing here checks that priceMin is at most priceMax or that
 * page and pageSize are positive; any such checks happen outside this class.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class SearchParam implements ParamValue,Serializable{

/**
 * gradeId and subjectId are long while the grade and subject ids in PkSomeInfo are int, so those
 * values widen into these fields without a cast.
 */
private long gradeId;
private long subjectId;
private int term;
private int crType;
/**
 * Both bounds are whole numbers, so a fractional price such as 12.5 cannot be expressed as a
 * limit.
 */
private int priceMin;
private int priceMax;
private int type;
private int searchType;
private int studentNum;
private int popularity;
private int price;
private int evaluation;
/**
 * Defaults to 0 until set; whether paging starts at 0 or 1 is decided outside this class.
 */
private int page;
private int pageSize;
/**
 * Stays null if never set.
 */
private String keyword;
public int getCrType() {
	return crType;
}
public int getEvaluation() {
	return evaluation;
}
public long getGradeId() {
	return gradeId;
}
public String getKeyword() {
	return keyword;
}
public int getPage() {
	return page;
}
public int getPageSize() {
	return pageSize;
}
public int getPopularity() {
	return popularity;
}
public int getPrice() {
	return price;
}
public int getPriceMax() {
	return priceMax;
}
public int getPriceMin() {
	return priceMin;
}
public int getSearchType() {
	return searchType;
}
public int getStudentNum() {
	return studentNum;
}
public long getSubjectId() {
	return subjectId;
}
public int getTerm() {
	return term;
}
public int getType() {
	return type;
}
public void setCrType(int crType) {
	this.crType = crType;
}
public void setEvaluation(int evaluation) {
	this.evaluation = evaluation;
}
public void setGradeId(long gradeId) {
	this.gradeId = gradeId;
}
public void setKeyword(String keyword) {
	this.keyword = keyword;
}
public void setPage(int page) {
	this.page = page;
}
public void setPageSize(int pageSize) {
	this.pageSize = pageSize;
}
public void setPopularity(int popularity) {
	this.popularity = popularity;
}
public void setPrice(int price) {
	this.price = price;
}
public void setPriceMax(int priceMax) {
	this.priceMax = priceMax;
}
public void setPriceMin(int priceMin) {
	this.priceMin = priceMin;
}
public void setSearchType(int searchType) {
	this.searchType = searchType;
}
public void setStudentNum(int studentNum) {
	this.studentNum = studentNum;
}
public void setSubjectId(long subjectId) {
	this.subjectId = subjectId;
}
public void setTerm(int term) {
	this.term = term;
}
public void setType(int type) {
	this.type = type;
}

}
