/*
 * Handles a pick from the third security-question list: the chosen string goes into the third
 * question view and its one-based id, the index plus one, goes into problemId3.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.util.OnFilterSelectListener;

import java.util.List;

class ThirdQuestionPickListener implements OnFilterSelectListener {

	final SetSecurityActivity activity;

	private final List items;

	ThirdQuestionPickListener(SetSecurityActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public void onItemPicked(int index) {
		if (index < 0 || index > items.size()) {
			return;
		}

		String pickedValue = (String) items.get(index);
		activity.problemView3.setText(pickedValue.toString());
		activity.problemId3 = index + 1;

	}

}
