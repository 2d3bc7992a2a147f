/*
 * Handles a pick from the first security-question list by showing the chosen string in the first
 * question view and storing its question id in problemId1.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.util.OnFilterSelectListener;

import java.util.List;

class FirstQuestionPickListener implements OnFilterSelectListener {

	final SetSecurityActivity activity;

	private final List items;

	FirstQuestionPickListener(SetSecurityActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public void onItemPicked(int index) {

		if (index < 0 || index > items.size()) {
			return;
		}

		String pickedValue = (String) items.get(index);
		activity.problemView1.setText(pickedValue.toString());
		// Question ids are one-based, so index 0 is stored as 1.
		activity.problemId1 = index + 1;
		System.out.println("---------当前位置是----" + index);

	}

}
