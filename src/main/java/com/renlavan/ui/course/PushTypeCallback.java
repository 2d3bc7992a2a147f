/*
 * After a push-type update it shows the message on code -1, then always redraws the list and
 * scrolls to selectedPosition. Rows redraw from the plan object that PushTypeTask already changed.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class PushTypeCallback implements ResultCallback {
	final PushTypeTask task;

	/**
	 * @param task pushTypeTask
	 */
	PushTypeCallback(PushTypeTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object t) {
		if (code == -1){
			Toast.makeText(task.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
		task.fragment.adapter.notifyDataSetChanged();
		task.fragment.listView.setSelection(task.fragment.selectedPosition);
	}
}
