/*
 * Runs an Alipay payment for orderInfo on whatever thread starts this runnable and hands the raw
 * result string to the activity's payResultHandler, where PayResultHandler parses it.
 */
package com.renlavan.ui.account;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
    final OrderDeActivity activity;
    private final String orderInfo;

    AlipayRunnable(OrderDeActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        // The value 1 is the only case PayResultHandler acts on; a message with any other value
        // would be dropped without a result.
        msg.what = 1;
        msg.obj = result;
        activity.payResultHandler.sendMessage(msg);
    }
}
