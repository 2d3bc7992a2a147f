package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

/**
 * Stores the chapters on success; in every case it then opens the picker through message 2.
 */
class FetchTestResultCallback implements ResultCallback {
    final FetchTestTask task;

    FetchTestResultCallback(FetchTestTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		if (resultCode == 0) {
			task.activity.textbooks = (List) data;
		} else {
			Toast.makeText(task.activity.activity, msg, Toast.LENGTH_SHORT).show();
		}
		// Sent after a failure as well, so the picker opens with whatever chapters were stored
		// before.
		task.activity.handler.sendEmptyMessage(2);
	}
}
