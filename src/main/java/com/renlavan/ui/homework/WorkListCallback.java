/*
 * Receives the homework list for WorkListActivity. On errno 0 it takes data as a list of
 * MyHomeWork and shows it in the grid; otherwise it shows the message as a short toast.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MyHomeWork;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class WorkListCallback implements ResultCallback {

	final WorkListActivity activity;

	WorkListCallback(WorkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int errno, String message, Object data) {
		if (errno == 0) {
			// The cast is unchecked, so element types are only checked when items are read.
			activity.workList = (List<MyHomeWork>) data;

			if (activity.workList.size() >= 0) {
				// Each successful result builds a new adapter, replacing any earlier one.
				activity.workAdapter = new WorkListAdapter(activity,
						activity.workList);
				activity.gridView.setAdapter(activity.workAdapter);
			}

		} else {
			// On any nonzero errno the grid keeps whatever it showed before.
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}

	}

}
