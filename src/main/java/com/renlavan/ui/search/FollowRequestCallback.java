/*
 * Handles the joinFreeCourse reply started by FollowStatusTask. Only code -1 counts as failure and
 * toasts the message; every other code, not just 0, goes on to request listCourses for the current
 * user with the arguments 1, 100 and 3.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

class FollowRequestCallback implements ResultCallback
{

    final FollowStatusTask task;

    FollowRequestCallback(FollowStatusTask followstatustask)
    {
        this.task = followstatustask;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        // On success, listCourses is chained. The activity closes only after that second call
        // returns.
        if(i == -1)
        {
            Toast.makeText(task.activity, s, Toast.LENGTH_SHORT).show();
        } else
        {
            task.activity.paymentService.listCourses(BaseApi.getUserId(), 1, 100, 3, new FollowFinishCallback(this));
        }
    }
}
