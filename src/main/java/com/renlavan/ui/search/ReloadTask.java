/*
 * Runnable for the search fragment that asks its locationManager for subjects, reading
 * AppGlobals.gradeId only when run executes so the grade current at that moment is used.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

/**
 * Re-queries with AppGlobals.gradeId. SubjectLoadCallback receives the result.
 */
class ReloadTask implements Runnable {

    final SearchFragment fragment;

    ReloadTask(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void run() {
        fragment.locationManager.getSubjectsByGrade(AppGlobals.gradeId,
                new SubjectLoadCallback(this));
    }
}
