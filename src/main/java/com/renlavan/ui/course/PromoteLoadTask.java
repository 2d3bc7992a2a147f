/*
 * Run on the thread started in onCreateView, it requests the classroom's promoted list and reports
 * through a new PromoteLoadCallback.
 */
package com.renlavan.ui.course;

class PromoteLoadTask implements Runnable {

    final CourseFragment fragment;

    PromoteLoadTask(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dataManager.listPromoted(fragment.classroomId, new PromoteLoadCallback(this));
    }
}
