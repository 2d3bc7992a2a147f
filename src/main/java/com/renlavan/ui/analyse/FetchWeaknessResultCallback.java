/*
 * Stores the grade and subject list on the activity when the request succeeds; on failure it does
 * nothing, so the earlier list stays.
 */
package com.renlavan.ui.analyse;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class FetchWeaknessResultCallback implements ResultCallback {
    final FetchWeaknessTask task;

    FetchWeaknessResultCallback(FetchWeaknessTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		if (resultCode == 0) {
			task.activity.grades = (List) data;
		}
	}
}
