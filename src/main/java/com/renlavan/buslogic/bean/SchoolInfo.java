/*
 * Describes a school with an id, a name and a list of GradeInfo, and offers two static lookups
 * that scan the list returned by BaseApi.getSchools. Both scan from index 0 and stop at the first
 * match, so with duplicate names or ids the earliest entry wins; neither caches results, so each
 * call walks the list again.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolInfo implements ParamValue,Serializable{
   private int  school_id;
   private String school_name;
   private List<GradeInfo> grade = new ArrayList<GradeInfo>();
   
   /**
    * 根据学校名字查找学校信息
    * @param name 学校名字
    */
   public static SchoolInfo query(String name){
	   SchoolInfo entry = null;
	   List<SchoolInfo> list = BaseApi.getSchools();
	   for(int i=0;i<list.size();++i)
       {
           SchoolInfo entryTmp = list.get(i);
           // The == test lets a null name match a school whose name is also null; for a non-null
           // name, equals does the comparison, so query(null) finds only a null-named school.
           if(entryTmp.getSchool_name()==name || (name!=null && name.equals(entryTmp.getSchool_name())))
           {
               entry = entryTmp;
               break;
           }
       }
	   // null when no school matches.
	   return entry;
   }
   
   /**
    * 根据学校id查找学校信息
    */
   public static String queryById(long id){
	   String entry = null;
	   List<SchoolInfo> list = BaseApi.getSchools();
	   for(int i=0;i<list.size();++i)
       {
           SchoolInfo entryTmp = list.get(i);
           // The int school_id widens to long for this comparison, so an id outside the int range
           // never matches.
           if(entryTmp.getSchool_id()==id)
           {
               entry = entryTmp.getSchool_name();
               break;
           }
       }
	   // Returns only the name: null if no id matches or if the matching school's name is null.
	   return entry;
   }

public List<GradeInfo> getGrade() {
	return grade;
}
public int getSchool_id() {
	return school_id;
}
public String getSchool_name() {
	return school_name;
}
public void setGrade(List<GradeInfo> grade) {
	this.grade = grade;
}
public void setSchool_id(int school_id) {
	this.school_id = school_id;
}
public void setSchool_name(String school_name) {
	this.school_name = school_name;
}
   
}
