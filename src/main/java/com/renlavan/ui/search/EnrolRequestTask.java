package com.renlavan.ui.search;

import com.renlavan.data.net.BaseApi;

/**
 * Runs listCourses on a worker thread. When it completes, EnrolFinishCallback closes the activity.
 */
class EnrolRequestTask implements Runnable {
    final EnrolActivity activity;

    EnrolRequestTask(EnrolActivity enrolactivity) {
        this.activity = enrolactivity;
    }

    @Override
    public void run() {
        activity.paymentService.listCourses(BaseApi.getUserId(), 1, 100,
                3, new EnrolFinishCallback(this));
    }
}
