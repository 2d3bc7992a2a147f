/*
 * Asks the user service for the subjects of the grade currently held in AppGlobals.gradeId, with
 * GradeLoadCallback storing the result on the SearchFilterFragment.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

class GradeLoadRunnable implements Runnable {
    final SearchFilterFragment fragment;

    GradeLoadRunnable(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.service.getSubjectsByGrade(AppGlobals.gradeId,
                new GradeLoadCallback(this));
    }
}
