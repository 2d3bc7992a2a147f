/*
 * Receives the result of a SearchRequestRunnable search for SearchFragment2. It stops the refresh
 * indicator and dismisses loading for every outcome, replaces the result list on success, shows
 * the message on failure, then posts message 0 to the fragment's uiHandler so the adapter is set
 * up there.
 */
package com.renlavan.ui.search;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SearchRequestCallback implements ResultCallback {
    final SearchRequestRunnable runnable;

    SearchRequestCallback(SearchRequestRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(int result, String message, Object data) {
        // Done before checking the result so neither indicator stays visible after a failure.
        runnable.fragment.listView.stopRefresh();
        LoadingUtil.dismiss();
        if (result == 0) {
            // Replaces the list rather than appending, so a new search or refresh starts from this
            // first page.
            runnable.fragment.results = (List) data;
            // Only a refresh updates the time label; a plain keyword search leaves it as it is.
            if (runnable.fragment.isRefreshing) {
                runnable.fragment.listView
                        .setRefreshTime(""
                                + DateFormat.format("hh:mm",
                                System.currentTimeMillis()));
                runnable.fragment.isRefreshing = false;
                // Load-more is re-enabled after a refresh, since an earlier short page may have
                // turned it off.
                runnable.fragment.listView.setPullLoadEnable(true);
            }
        } else {
            Toast.makeText(runnable.fragment.getActivity(), message, Toast.LENGTH_SHORT)
                    .show();
        }
        // Sent on both outcomes, so setupResultAdapter also runs after a failure with the previous
        // results.
        runnable.fragment.uiHandler.sendEmptyMessage(0);
    }
}
