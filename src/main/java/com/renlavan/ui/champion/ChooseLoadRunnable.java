/*
 * Background task that asks the activity's grade repository for the grade and subject list, with
 * ChooseListCallback handling the answer.
 */
package com.renlavan.ui.champion;

class ChooseLoadRunnable implements Runnable {
    final ChamChooseActivity activity;

    ChooseLoadRunnable(ChamChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.gradeRepository.listGradeSubjects(new ChooseListCallback(this));
    }
}
