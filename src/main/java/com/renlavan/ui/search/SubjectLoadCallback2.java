/*
 * Receives the subject list requested by SubjectLoadTask and stores it on SearchFragment3, where
 * the subject drop-down reads it.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.SubjectInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SubjectLoadCallback2 implements ResultCallback {

	final SubjectLoadTask loadTask;


	SubjectLoadCallback2(SubjectLoadTask loadTask) {
		this.loadTask = loadTask;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		// This dismisses the loading indicator that initViews shows. Only -1 counts as failure;
		// any other code stores the result.
		LoadingUtil.dismiss();
		if (errorCode == -1) {
			Toast.makeText(loadTask.fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT)
					.show();
		} else {
			loadTask.fragment.subjects = (List<SubjectInfo>) result;
		}
	}
}
