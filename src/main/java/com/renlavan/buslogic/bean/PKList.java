/*
 * Holds one record pairing two sides, each with an id, name, uname, head image URL and float
 * score, plus a creation time and an is_win value. Instances are stored as elements of
 * PkSomeInfo's recoder_list. Every accessor passes its field straight through with no checks, and
 * implementing Serializable lets the object be written to and read from Java object streams.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class PKList implements ParamValue,Serializable {
   /**
    * A long kept exactly as set; no unit or clock conversion is applied here.
    */
   private long createtime;
   private String  dest_head_url;
   private int  dest_id;
   private String  dest_name;
   /**
    * Scores are float, so a value such as 0.1 is held only approximately; comparing two scores
    * with == can fail where a tolerance would not.
    */
   private float dest_score;
   private String dest_uname;
   /**
    * An int, not a boolean, and unrestricted, so any value a caller or deserializer sets is kept
    * as is.
    */
   private int is_win;
   private String  pku_head_url;
   private int pku_id;
   private String  pku_name;
   private float pku_score;
   private String pku_uname;
public long getCreatetime() {
	return createtime;
}
public String getDest_head_url() {
	return dest_head_url;
}
public int getDest_id() {
	return dest_id;
}
public String getDest_name() {
	return dest_name;
}
public float getDest_score() {
	return dest_score;
}
public String getDest_uname() {
	return dest_uname;
}
public int getIs_win() {
	return is_win;
}
public String getPku_head_url() {
	return pku_head_url;
}
public int getPku_id() {
	return pku_id;
}
public String getPku_name() {
	return pku_name;
}
public float getPku_score() {
	return pku_score;
}
public String getPku_uname() {
	return pku_uname;
}
public void setCreatetime(long createtime) {
	this.createtime = createtime;
}
public void setDest_head_url(String dest_head_url) {
	this.dest_head_url = dest_head_url;
}
public void setDest_id(int dest_id) {
	this.dest_id = dest_id;
}
public void setDest_name(String dest_name) {
	this.dest_name = dest_name;
}
public void setDest_score(float dest_score) {
	this.dest_score = dest_score;
}
public void setDest_uname(String dest_uname) {
	this.dest_uname = dest_uname;
}
public void setIs_win(int is_win) {
	this.is_win = is_win;
}
public void setPku_head_url(String pku_head_url) {
	this.pku_head_url = pku_head_url;
}
public void setPku_id(int pku_id) {
	this.pku_id = pku_id;
}
public void setPku_name(String pku_name) {
	this.pku_name = pku_name;
}
public void setPku_score(float pku_score) {
	this.pku_score = pku_score;
}
public void setPku_uname(String pku_uname) {
	this.pku_uname = pku_uname;
}

}
