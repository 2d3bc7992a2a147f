/*
 * Handles a pick in the subject drop-down. It shows the picked label and records that subject's id
 * as the fragment's search subject.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.OnFilterSelectListener;

class SubjectSelectListener implements OnFilterSelectListener {
	final SearchFragment3 fragment;


	SubjectSelectListener(SearchFragment3 fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onItemPicked(int subjectPosition) {
		if (subjectPosition >= 0 && subjectPosition <= fragment.labels.size()) {
			String temp = fragment.labels.get(subjectPosition);
			fragment.subjectView.setText(temp.toString());
			// labels was built from subjects in the same order, so the picked position indexes
			// both lists.
			fragment.subjectId = fragment.subjects.get(subjectPosition).getId();
		}
	}
}
