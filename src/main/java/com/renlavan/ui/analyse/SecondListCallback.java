/*
 * Stores the grade list on the activity when the request succeeds (type 0). Any other result
 * leaves grades unchanged and shows nothing.
 */
package com.renlavan.ui.analyse;

import java.util.List;

import com.renlavan.buslogic.callback.ResultCallback;

class SecondListCallback implements ResultCallback{

	final LoadSecondListRunnable parent;
	
	SecondListCallback(LoadSecondListRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int type, String msg, Object data) {
		if(type == 0){
			parent.activity.grades = (List)data;
		}		
	}
}
