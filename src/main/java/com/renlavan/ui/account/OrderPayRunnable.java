package com.renlavan.ui.account;

import com.renlavan.data.net.BaseApi;

/**
 * Calls listCourses with fixed arguments and finishes the activity when it succeeds.
 */
class OrderPayRunnable implements Runnable {
    final OrderDeActivity activity;

    OrderPayRunnable(OrderDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.orderApi.listCourses(BaseApi.getUserId(), 1, 100, 3, new PaySuccessCallback(this));

    }

}
