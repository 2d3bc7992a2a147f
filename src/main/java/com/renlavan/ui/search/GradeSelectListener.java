/*
 * Handles a pick in the grade drop-down. It shows the picked label, records that grade's id
 * globally and starts a new subject load for the grade.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.OnFilterSelectListener;

class GradeSelectListener implements OnFilterSelectListener {
	final SearchFragment3 fragment;


	GradeSelectListener(SearchFragment3 fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onItemPicked(int gradePosition) {
		if (gradePosition >= 0 && gradePosition <= fragment.labels.size()) {
			String temp = fragment.labels.get(gradePosition);
			fragment.gradeView.setText(temp.toString());
			// labels was built from grades in the same order, so one position indexes both.
			// SubjectLoadTask then reads this gradeId.
			AppGlobals.gradeId = fragment.grades.get(gradePosition)
					.getGrade_id();
			new Thread(fragment.subjectLoadTask).start();
		}
	}
}
