/*
 * Applies a grade chosen in a SearchFragment popup: the picked row's text goes on the grade
 * button, its grade id is stored in AppGlobals, and the fragment's loadGradesTask is started on a
 * new thread.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.OnFilterSelectListener;

class GradeDropdownCallback implements OnFilterSelectListener {
    final SearchFragment fragment;

    GradeDropdownCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position) {
        if ((position < 0) || (position > fragment.popupItems.size()))
            return;
        // The same position indexes both popupItems and grades, so the two lists must hold grades
        // in the same order.
        String name = (String) fragment.popupItems.get(position);
        fragment.gradeButton.setText(name.toString());
        int id = fragment.grades.get(position).getGrade_id();
        // Stored globally before the thread starts, so the task started next can read the newly
        // picked id.
        AppGlobals.gradeId = id;
        new Thread(fragment.loadGradesTask).start();

    }
}
