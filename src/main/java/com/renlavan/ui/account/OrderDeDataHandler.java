/*
 * Receives the signal from OrderDetailCallback: message 0 makes OrderDeActivity run fillData, and
 * every other message value is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class OrderDeDataHandler extends Handler {
    final OrderDeActivity activity;

    OrderDeDataHandler(OrderDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.fillData();
                break;
            default:
                break;
        }
    }
}
