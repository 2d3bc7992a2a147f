/*
 * Receives the payment order info for an enrolment. Code -1 toasts the message. Any other code
 * stores the PayInfo on the activity, records its order number in PayOrder as a string, prints
 * that number to standard output and then starts the Alipay payment.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.PayInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.zfb.PayOrder;

class PayInfoCallback implements ResultCallback {

    final EnrolActivity activity;

    PayInfoCallback(EnrolActivity enrolactivity) {
        this.activity = enrolactivity;
    }

    @Override
    public void onResult(int i, String s, Object obj) {
        if (i == -1) {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        } else {
            activity.payInfo = (PayInfo) obj;
            PayOrder.setOrderNumber(String.valueOf(activity.payInfo.getOrder_num()));
            System.out.println(
                    (new StringBuilder(
                            "------------\u8BA2\u5355\u7F16\u53F7=------"))
                            .append(
                                    activity.payInfo.getOrder_num())
                               .toString());
            // Called last, so payInfo and the PayOrder order number are already set when payment
            // starts.
            activity.startAlipayPay();
        }
    }
}
