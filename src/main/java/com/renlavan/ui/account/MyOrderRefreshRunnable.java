/*
 * Requests the first page of the user's orders for MyOrderActivity. It resets pageNum to 1 first
 * so that later load-more requests count up from there.
 */
package com.renlavan.ui.account;

import com.renlavan.data.net.BaseApi;

class MyOrderRefreshRunnable implements Runnable {
    final MyOrderActivity activity;

    MyOrderRefreshRunnable(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pageNum = 1;
        activity.orderApi.getOrderList(BaseApi.getUserId(), activity.pageNum,
                activity.pageSize, new MyOrderRefreshCallback(this));
    }
}
