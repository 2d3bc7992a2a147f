/*
 * Handles the first-page order result for MyOrderActivity. On success it replaces activity.orders,
 * and after a user refresh it also stamps the refresh time. Every outcome then turns load-more
 * back on and sends message 0 so MyOrderHandler calls refreshList.
 */
package com.renlavan.ui.account;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.OrderInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class MyOrderRefreshCallback implements ResultCallback {
    final MyOrderRefreshRunnable task;

    MyOrderRefreshCallback(MyOrderRefreshRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        LoadingUtil.dismiss();
        task.activity.listView.stopRefresh();
        if (status == 0) {
            task.activity.orders = (List<OrderInfo>) data;
            // isRefresh separates a user refresh from other first-page loads. Only a user refresh
            // updates the time label, and the flag is cleared here.
            if (task.activity.isRefresh) {
                task.activity.listView
                        .setRefreshTime(""
                                + DateFormat.format("HH:mm",
                                System.currentTimeMillis()));
                task.activity.isRefresh = false;
            }
        } else {
            Toast.makeText(task.activity.self, msg, Toast.LENGTH_SHORT).show();
        }
        // Turns load-more back on even if an earlier short page turned it off, because paging has
        // restarted at page 1.
        task.activity.listView.setPullLoadEnable(true);
        task.activity.handler.sendEmptyMessage(0);
    }
}
