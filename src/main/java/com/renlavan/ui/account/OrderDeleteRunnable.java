package com.renlavan.ui.account;

/**
 * Asks orderManager to delete activity.orderId. orderId is read when the thread runs, and
 * OrderDeleteCallback later uses orderIdIndex, so both must stay unchanged until the callback
 * runs.
 */
class OrderDeleteRunnable implements Runnable {
    final MyOrderActivity activity;

    OrderDeleteRunnable(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.orderManager.deleteOrder(activity.orderId, new OrderDeleteCallback(this));
    }
}
