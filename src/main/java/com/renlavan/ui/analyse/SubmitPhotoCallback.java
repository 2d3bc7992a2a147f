/*
 * Ends the photo submission: a type -1 result shows the server's message, and the activity
 * finishes whatever the outcome.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class SubmitPhotoCallback implements ResultCallback{

	final SubmitPhotoRunnable parent;
	SubmitPhotoCallback(SubmitPhotoRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int type, String msg, Object data) {
		if(type == -1){
			Toast.makeText(parent.activity.activity, msg, Toast.LENGTH_SHORT).show();
		}	
		parent.activity.finish();
	} 			
	
}
