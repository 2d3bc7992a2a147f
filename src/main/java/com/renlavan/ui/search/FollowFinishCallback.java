/*
 * Final step of the join chain: FollowRequestCallback passes itself in, and this class reaches the
 * activity through callback.task to finish it once the second request answers.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.callback.ResultCallback;

/**
 * Closes the activity whatever the listCourses result.
 */
class FollowFinishCallback implements ResultCallback
{

    final FollowRequestCallback callback;

    FollowFinishCallback(FollowRequestCallback followrequestcallback)
    {
        this.callback = followrequestcallback;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        callback.task.activity.finish();
    }
}
