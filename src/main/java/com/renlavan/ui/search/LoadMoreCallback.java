/*
 * Handles the reply to a load-more request for SearchFragment2: on success it appends the new rows
 * and closes pagination when the page came back short or empty; on failure it shows the message
 * and steps the page counter back by one.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback implements ResultCallback {
    final SearchFragment2 fragment;

    LoadMoreCallback(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int result, String message, Object data) {
        // Stops the load-more indicator first, whatever the outcome.
        fragment.listView.stopLoadMore();
        if (result == 0) {
            List elements = (List) data;
            if (elements != null) {
                fragment.results.addAll(elements);
                // A short page means no further pages: with pageSize 10 and 4 rows returned, the 4
                // rows are appended and pull-to-load is turned off.
                if (elements.size() < fragment.pageSize) {
                    fragment.listView.showFooter();
                    fragment.listView.setfootText("没有更多了");
                    fragment.listView.setPullLoadEnable(false);
                }
            } else {
                // A null list is treated the same as the last page, with nothing appended.
                fragment.listView.showFooter();
                fragment.listView.setfootText("没有更多了");
                fragment.listView.setPullLoadEnable(false);
            }
            // Notified only on success, after any rows have been added to results.
            fragment.resultAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            // Decremented on failure, so the page counter does not advance past a page that failed
            // to load.
            fragment.page--;
        }
    }
}
