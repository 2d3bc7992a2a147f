/*
 * Finishes a refresh started by ChampionTopSearchTask by hiding the loading indicator and stopping
 * the pull animation. On code 0 it replaces its owner's items. Load-more is re-enabled and message
 * 0 is posted whatever the outcome, so a failed refresh keeps the old items.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SearchRefreshCallback implements ResultCallback {

    final ChampionTopSearchTask owner;

    SearchRefreshCallback(ChampionTopSearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        LoadingUtil.dismiss();
        owner.owner.listView.stopRefresh();
        if (responseCode == 0) {
            owner.owner.items = (List) data;
            if (owner.owner.refreshing) {
                // The time is stamped only for refreshes, in 12-hour hours and minutes, and then
                // the flag is cleared.
                owner.owner.listView.setRefreshTime(""
                        + DateFormat.format("hh:mm", System.currentTimeMillis()));
                owner.owner.refreshing = false;
            }
        }
        owner.owner.listView.setPullLoadEnable(true);
        owner.owner.handler.sendEmptyMessage(0);
    }
}
