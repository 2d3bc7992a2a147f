/*
 * Handles the result of deleting an order for MyOrderActivity. A status of -1 shows the message.
 * Any other status removes the order at orderIdIndex from the list. It then sets the adapter
 * again, scrolls to that index and redraws the list.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class OrderDeleteCallback implements ResultCallback {
    final OrderDeleteRunnable task;

    OrderDeleteCallback(OrderDeleteRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        LoadingUtil.dismiss();
        if (status == -1) {
            Toast.makeText(task.activity.self, msg, Toast.LENGTH_SHORT).show();
        } else {
            task.activity.orders.remove(task.activity.orderIdIndex);
            // Setting the same adapter again resets the list's scroll, so setSelection follows to
            // bring the view back to where the deleted row was.
            task.activity.listView.setAdapter(task.activity.adapter);
            task.activity.listView.setSelection(task.activity.orderIdIndex);
            task.activity.adapter.notifyDataSetChanged();
        }
    }
}
