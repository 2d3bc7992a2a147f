/*
 * Pairs a float bonus with a list of PkSomeInfo entries, so one record nests PkSomeInfo rows and,
 * through them, PKList rows.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PKRecord implements ParamValue,Serializable{
   private float bonus;
   /**
    * Starts as an empty list, so getMainlist is non-null for a fresh object until setMainlist is
    * given null.
    */
   private List<PkSomeInfo>  mainlist = new ArrayList<PkSomeInfo>();
   

public float getBonus() {
	return bonus;
}
public List<PkSomeInfo> getMainlist() {
	return mainlist;
}
public void setBonus(float bonus) {
	this.bonus = bonus;
}
/**
 * Keeps the given list itself, not a copy.
 */
public void setMainlist(List<PkSomeInfo> mainlist) {
	this.mainlist = mainlist;
}

 
}
