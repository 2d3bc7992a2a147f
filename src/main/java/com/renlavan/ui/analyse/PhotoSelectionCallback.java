/*
 * Handles the confirm dialog on the photograph screen. On confirm it requires at least one
 * selected image, then runs the activity's pendingTask on a new thread. A cancel does nothing.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.util.ConfirmCallback;

class PhotoSelectionCallback implements ConfirmCallback{

	final PhotographActivity activity;
	
	PhotoSelectionCallback(PhotographActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(boolean is) {
		if(is){
			if(activity.imageItems.size() == 0){
				Toast.makeText(activity.activity, "请选择至少一张图片", Toast.LENGTH_SHORT).show();
				return;
			}
			new Thread(activity.pendingTask).start();
		}											
	}
	
}
