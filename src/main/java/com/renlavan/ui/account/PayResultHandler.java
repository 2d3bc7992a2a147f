/*
 * Turns the raw Alipay result from AlipayRunnable, sent as message 1, into feedback in
 * OrderDeActivity. It parses the string with PayResult and compares the result status. On success
 * it starts the follow-up request on a new thread, and on the other outcomes it only shows a
 * toast.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.zfb.PayResult;

class PayResultHandler extends Handler {
    final OrderDeActivity activity;

    PayResultHandler(OrderDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The pay button is made clickable again before parsing, so the user can retry
                // whatever the outcome.
                activity.payButton.setClickable(true);
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // According to the toasts, "9000" means paid and "8000" means the result is still
                // being confirmed. Any other status counts as a failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // orderApi is replaced first because OrderPayRunnable calls listCourses
                    // through it.
                    activity.orderApi = ClassroomApi.getInstance();
                    new Thread(activity.payRunnable).start();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
