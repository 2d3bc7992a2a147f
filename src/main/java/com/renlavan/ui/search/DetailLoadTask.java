/*
 * Runnable that asks ClassroomApi for the detail of the activity's courseId for the current user,
 * with DetailCallback receiving the reply; courseId is read when run executes, not at
 * construction.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.data.net.BaseApi;

class DetailLoadTask implements Runnable {

    final FindCourseDetailActivity activity;

    DetailLoadTask(FindCourseDetailActivity findcoursedetailactivity) {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void run() {
        ClassroomApi.getInstance().getCourseDetail(BaseApi.getUserId(),
                activity.courseId, new DetailCallback(this));
    }
}
