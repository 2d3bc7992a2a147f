/*
 * Handles a load-more page for MyOrderActivity. It appends the returned orders to activity.orders,
 * shows a no-more footer on a short or null page and refreshes the adapter. On failure it shows
 * the message and lowers pageNum.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.OrderInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class MyOrderLoadMoreCallback implements ResultCallback {
    final MyOrderActivity activity;

    MyOrderLoadMoreCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        activity.listView.stopLoadMore();
        if (status == 0) {
            List<OrderInfo> mlist = (List<OrderInfo>) data;
            // A null page adds nothing and counts as the end of the data.
            if (mlist != null) {
                activity.orders.addAll(mlist);
                // Example: with pageSize 10, a page of 6 orders is taken as the last page, so
                // pull-load is switched off.
                if(mlist.size() < activity.pageSize) {
                    activity.listView.showFooter();
                    activity.listView.setfootText("没有更多了");
                    activity.listView.setPullLoadEnable(false);
                }
            }else {
                activity.listView.showFooter();
                activity.listView.setfootText("没有更多了");
                activity.listView.setPullLoadEnable(false);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.self, msg, Toast.LENGTH_SHORT).show();
            // Returns pageNum to the page that failed, so the next load-more requests it again.
            activity.pageNum -= 1;
        }
    }
}
