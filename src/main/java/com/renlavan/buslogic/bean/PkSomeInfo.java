/*
 * Groups PKList rows under a grade and a subject, with a straight counter, and is itself an
 * element of PKRecord's mainlist. The list field starts empty and is exposed directly, so the
 * getter and the setter share the list reference rather than copying it.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PkSomeInfo  implements ParamValue,Serializable{

   private int grade_id;
   private String  grade_name;
   /**
    * Initialized so getRecoder_list is non-null for a fresh object; passing null to
    * setRecoder_list removes that guarantee.
    */
   private List<PKList> recoder_list = new ArrayList<PKList>();
   /**
    * An int kept without bounds; nothing here ties it to the size or contents of recoder_list.
    */
   private int straight;
   private int subject_id;
   private String subject_name;
   
public int getGrade_id() {
	return grade_id;
}
public String getGrade_name() {
	return grade_name;
}
public List<PKList> getRecoder_list() {
	return recoder_list;
}
public int getStraight() {
	return straight;
}
public int getSubject_id() {
	return subject_id;
}
public String getSubject_name() {
	return subject_name;
}
public void setGrade_id(int grade_id) {
	this.grade_id = grade_id;
}
public void setGrade_name(String grade_name) {
	this.grade_name = grade_name;
}
public void setRecoder_list(List<PKList> recoder_list) {
	this.recoder_list = recoder_list;
}
public void setStraight(int straight) {
	this.straight = straight;
}
public void setSubject_id(int subject_id) {
	this.subject_id = subject_id;
}
public void setSubject_name(String subject_name) {
	this.subject_name = subject_name;
}
   

}
