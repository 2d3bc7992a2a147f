/*
 * Handles a pick from the second security-question list: the chosen string goes into the second
 * question view and its one-based id, the index plus one, goes into problemId2.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.util.OnFilterSelectListener;

import java.util.List;

class SecondQuestionPickListener implements OnFilterSelectListener {

	final SetSecurityActivity activity;

	private final List items;

	SecondQuestionPickListener(SetSecurityActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public void onItemPicked(int index) {
		if (index < 0 || index > items.size()) {
			return;
		}

		String pickedValue = (String) items.get(index);
		activity.problemView2.setText(pickedValue.toString());
		activity.problemId2 = index + 1;

	}
}
