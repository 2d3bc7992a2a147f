/*
 * Handles the reply to a typed-in submission. Type -1 shows the server's message and keeps the
 * screen open for another try; any other type shows a wait notice and finishes the activity.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class SubmitWeakCallback implements ResultCallback{

	final SubmitWeakRunnable parent;
	SubmitWeakCallback(SubmitWeakRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int type, String msg, Object data) {
		// The indicator is dismissed first, so it goes away on both outcomes.
		LoadingUtil.dismiss();
		if(type == -1){
			Toast.makeText(parent.activity.activity, msg, Toast.LENGTH_SHORT).show();			
		}else{
			Toast.makeText(parent.activity.activity, "提交完成,请稍等...", Toast.LENGTH_SHORT).show();
			parent.activity.finish();
		}			
	} 				
	
}
