/*
 * Receives the course-detail reply requested by DetailLoadTask and dismisses the loading
 * indicator. On code 0 it stores the MyCourseDetail on the activity, and on any other code it
 * toasts the message.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

class DetailCallback implements ResultCallback {

    final DetailLoadTask task;

    DetailCallback(DetailLoadTask detailloadtask) {
        this.task = detailloadtask;
    }

    @Override
    public void onResult(int i, String s, Object obj) {
        LoadingUtil.dismiss();
        if (i == 0)
            task.activity.courseDetail = (MyCourseDetail) obj;
        else
            Toast.makeText(RenlavanApplication.getInstance(), s, Toast.LENGTH_SHORT).show();
        // Sent on failure too, so the handler's what-0 branch runs even when courseDetail was not
        // replaced.
        task.activity.handler.sendEmptyMessage(0);
    }
}
