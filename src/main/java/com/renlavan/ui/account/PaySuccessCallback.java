/*
 * Completes a paid order. When the follow-up request returns status 0, it sets result code 100
 * with type 1 and the row index posi, then finishes OrderDeActivity.
 */
package com.renlavan.ui.account;

import android.content.Intent;

import com.renlavan.buslogic.callback.ResultCallback;

class PaySuccessCallback implements ResultCallback {
    final OrderPayRunnable task;

    PaySuccessCallback(OrderPayRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        // Any status other than 0 does nothing, so the activity stays open and no result is set.
        if (status == 0) {
            Intent intent = new Intent(task.activity, MyOrderActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("posi", task.activity.posi);
            task.activity.setResult(100, intent); // 自己定义一个值
            task.activity.finish();
        }
    }

}
