package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * Stores the loaded plans and asks the UI thread to show them.
 */
class PlanLoadCallback implements ResultCallback {
	final PlanLoadTask task;

	/**
	 * @param task planLoadTask
	 */
	PlanLoadCallback(PlanLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object t) {
		LoadingUtil.dismiss();
		// On error the toast is shown and the loaded plans are kept.
		if (code == -1){
			Toast.makeText(task.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
			return;
		}
		// Replaces the list object, so the adapter must be rebuilt, which showPlans does.
		task.fragment.plans = (List<PlanInfo>) t;
		task.fragment.handler.sendEmptyMessage(0);
	}
}
