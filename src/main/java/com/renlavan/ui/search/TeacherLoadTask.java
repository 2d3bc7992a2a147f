/*
 * Runnable that asks paymentService for the teacher info of the activity's teacherId and courseId,
 * with TeacherCallback handling the reply.
 */
package com.renlavan.ui.search;

class TeacherLoadTask implements Runnable
{

    final FindCourseDetailActivity activity;

    TeacherLoadTask(FindCourseDetailActivity findcoursedetailactivity)
    {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void run()
    {
        activity.paymentService.getTeacherInfo(activity.teacherId, activity.courseId, new TeacherCallback(this));
    }
}
