/*
 * Stores the textbook list on the activity when the request succeeds (type 0). Otherwise textbooks
 * keeps its earlier value and nothing is shown.
 */
package com.renlavan.ui.analyse;

import java.util.List;

import com.renlavan.buslogic.callback.ResultCallback;

class WeakListCallback implements ResultCallback{

	final LoadWeakListRunnable parent;
	
	WeakListCallback(LoadWeakListRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int type, String msg, Object data) {
		if(type == 0){
			parent.activity.textbooks = (List)data;
		}
	}
}
