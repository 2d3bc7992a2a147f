/*
 * Holds a search_type and the SearchInfoDe results that go with it.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchInfo implements ParamValue,Serializable{
        private int search_type;
        /**
         * Starts as an empty list, so getSearch_list is non-null until setSearch_list stores null;
         * the setter keeps the given list itself.
         */
        private List<SearchInfoDe> search_list = new ArrayList<SearchInfoDe>();
	    
public List<SearchInfoDe> getSearch_list() {
	return search_list;
}
public int getSearch_type() {
	return search_type;
}
public void setSearch_list(List<SearchInfoDe> search_list) {
	this.search_list = search_list;
}
public void setSearch_type(int search_type) {
	this.search_type = search_type;
}
	    
}
