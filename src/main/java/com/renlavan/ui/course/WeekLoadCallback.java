/*
 * Takes the week schedule result for WeekFragment and always dismisses the loading indicator
 * first. Code -1 only shows the message. Any other code counts as success: it stores the list in
 * weekInfos and posts message 0 to the fragment's handler.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.WeekInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class WeekLoadCallback implements ResultCallback {
	final WeekFragment fragment;

	/**
	 * @param fragment weekFragment
	 */
	WeekLoadCallback(WeekFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int code, String msg, Object t) {
		LoadingUtil.dismiss();
		if (code == -1) {
			Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
		} else {
			fragment.weekInfos = (List<WeekInfo>) t;
			fragment.handler.sendEmptyMessage(0);
		}
	}

}
