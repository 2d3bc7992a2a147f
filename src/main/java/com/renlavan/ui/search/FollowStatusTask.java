package com.renlavan.ui.search;

import com.renlavan.data.net.BaseApi;

/**
 * Sends the course id, cast to int, to joinFreeCourse. FollowRequestCallback handles the result.
 */
class FollowStatusTask implements Runnable
{

    final FindCourseDetailActivity activity;

    FollowStatusTask(FindCourseDetailActivity findcoursedetailactivity)
    {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void run()
    {
        activity.paymentService.joinFreeCourse((int)activity.courseId, BaseApi.getUserId(), new FollowRequestCallback(this));
    }
}
