/*
 * Receives the grade list requested by GradeLoadTask and stores it on SearchFragment3, where the
 * grade drop-down reads it.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.GradeInfo2;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class GradeLoadCallback2 implements ResultCallback {
	final GradeLoadTask loadTask;


	GradeLoadCallback2(GradeLoadTask loadTask) {
		this.loadTask = loadTask;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		// Only -1 counts as failure. Any other code stores the result as the grade list.
		if (errorCode == -1) {
			Toast.makeText(loadTask.fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT)
					.show();
		} else {
			loadTask.fragment.grades = (List<GradeInfo2>) result;
		}

	}
}
