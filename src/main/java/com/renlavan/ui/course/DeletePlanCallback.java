/*
 * Completes a plan deletion started by DeletePlanTask, updating PlanListFragment's list and its
 * confirm dialog from the result.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class DeletePlanCallback implements ResultCallback {
	final DeletePlanTask task;

	/**
	 * @param task deletePlanTask
	 */
	DeletePlanCallback(DeletePlanTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object t) {
		if (code == -1) {
			Toast.makeText(task.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
			task.fragment.deleteDialog.dismiss();
			return;
		}
		// Any code other than -1 counts as success. remove gets an int index here: removing index
		// 2 of 5 rows leaves 4 rows and selects index 2, the row that was at index 3.
		task.fragment.plans.remove(task.fragment.longClickPosition);
		task.fragment.adapter.notifyDataSetChanged();
		task.fragment.listView
				.setSelection(task.fragment.longClickPosition);
		task.fragment.deleteDialog.dismiss();
	}
}
