/*
 * Receives the signal from MyOrderRefreshCallback: message 0 makes MyOrderActivity run
 * refreshList, and every other message value is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class MyOrderHandler extends Handler {
    final MyOrderActivity activity;

    MyOrderHandler(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.refreshList();
                break;
            default:
                break;
        }
    }
}
