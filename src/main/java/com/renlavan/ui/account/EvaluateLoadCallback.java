/*
 * Handles a load-more page for MyEvaluateActivity. It appends the returned list to evaluateList,
 * ends paging on a short or null page and refreshes the adapter. On failure it shows the message
 * and lowers pageNum again.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class EvaluateLoadCallback implements ResultCallback {
    final MyEvaluateActivity activity;

    EvaluateLoadCallback(MyEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        activity.listView.stopLoadMore();
        if (status == 0) {
            List mlist = (List) data;
            // A null list counts as the end of the data and shows the no-more footer. In that case
            // nothing is added.
            if (mlist != null) {
                activity.evaluateList.addAll(mlist);
                System.out.println("--------------mlist-2------" + activity.evaluateList.size());
                // Example: with pageSize 10, a page of 3 rows ends paging, and a full page of 10
                // leaves load-more enabled.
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
            // Lowers pageNum by one so the next load-more asks for the same page again.
            activity.pageNum -= 1;
        }
    }
}
