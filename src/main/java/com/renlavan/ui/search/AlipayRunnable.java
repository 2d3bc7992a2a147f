/*
 * Runs an Alipay PayTask for the given order string on whatever thread calls run, then posts the
 * raw result string to the activity's handler as a message with what set to 1, the code
 * PayResultHandler parses.
 */
package com.renlavan.ui.search;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    final EnrolActivity activity;

    AlipayRunnable(EnrolActivity enrolactivity, String orderInfo) {
        this.activity = enrolactivity;
        this.orderInfo = orderInfo;
    }

    private final String orderInfo;

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
