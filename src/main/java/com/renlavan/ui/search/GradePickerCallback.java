/*
 * Applies a grade chosen in the SearchFilterFragment picker: shows its name, stores its id in
 * AppGlobals.gradeId, then starts loadGradesTask on a new thread so the subject list is reloaded
 * for that grade.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.OnFilterSelectListener;

class GradePickerCallback implements OnFilterSelectListener {
    final SearchFilterFragment fragment;

    GradePickerCallback(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position) {
        if ((position < 0) || (position > fragment.pickerItems.size()))
            return;
        // pickerItems was filled from gradeList in the same order by showPicker, so position maps
        // back to the matching GradeInfo2.
        String name = (String) fragment.pickerItems.get(position);
        fragment.gradeText.setText(name.toString());
        int id = fragment.gradeList.get(position).getGrade_id();
        // Must be set before the thread starts, because GradeLoadRunnable reads AppGlobals.gradeId
        // when it runs.
        AppGlobals.gradeId = id;
        new Thread(fragment.loadGradesTask).start();

    }
}
