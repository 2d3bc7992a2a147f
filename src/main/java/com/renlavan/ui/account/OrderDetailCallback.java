/*
 * Handles the order detail result for OrderDeActivity. A status of -1 shows the message. Any other
 * status stores the OrderDetail and sends message 0 so fillData can draw it.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.OrderDetail;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class OrderDetailCallback implements ResultCallback {
    final OrderDeActivity activity;

    OrderDetailCallback(OrderDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        LoadingUtil.dismiss();
        if (status == -1) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        } else {
            // orderDetail is stored before the message is sent, so fillData always finds the new
            // detail in place.
            activity.orderDetail = (OrderDetail) data;
            activity.dataHandler.sendEmptyMessage(0);
        }
    }
}
