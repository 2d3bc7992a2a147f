/*
 * Handles the what-1 message that carries the raw Alipay result string: it re-enables payLayout,
 * parses the string with PayResult and branches on resultStatus. Status "9000" toasts a fixed
 * message, switches paymentService to the ClassroomApi instance and runs refreshTask on a new
 * thread. Status "8000" only toasts a second message, anything else toasts a third, and other
 * message codes are ignored.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.zfb.PayResult;

class PayResultHandler extends Handler {

    final EnrolActivity activity;

    PayResultHandler(EnrolActivity enrolactivity) {
        this.activity = enrolactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Re-enabled before any branching, so every outcome leaves the pay button
                // clickable again.
                activity.payLayout.setClickable(true);
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse();
                String s1 = payResult.getResultStatus();
                // TextUtils.equals also accepts a null status, which matches neither code and
                // falls through to the third toast.
                if (TextUtils.equals(s1, "9000")) {
                    Toast.makeText(activity, "\u652F\u4ED8\u6210\u529F", Toast.LENGTH_SHORT).show();
                    activity.paymentService = ClassroomApi.getInstance();
                    (new Thread(activity.refreshTask)).start();
                    break;
                }
                if (TextUtils.equals(s1, "8000")) {
                    Toast.makeText(activity, "\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D", Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(activity, "\u652F\u4ED8\u5931\u8D25", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
