/*
 * Completes a page-1 load started by ChampionRefreshTask. It dismisses the loading indicator,
 * stores a successful result as the fragment's championList, and posts message 0 so the header and
 * adapter are rebuilt on the handler's thread.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ChampionRefreshCallback implements ResultCallback {

    final ChampionRefreshTask task;

    ChampionRefreshCallback(ChampionRefreshTask task) {
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int code, String data,
                         Object result) {
        LoadingUtil.dismiss();
        task.owner.listView.stopRefresh();
        if (code == 0) {
            // A failed response leaves the previous list in place, and the header rebuild below
            // still runs on it.
            task.owner.championList = (List<ChampionInfo>) result;
            if (task.owner.refreshing) {
                task.owner.listView.setRefreshTime(""
                        + DateFormat.format(
                        "hh:mm",
                        System.currentTimeMillis()));
                task.owner.refreshing = false;
            }
        }
        // Re-enables load more, which an earlier short page may have disabled.
        task.owner.listView.setPullLoadEnable(true);
        task.owner.handler.sendEmptyMessage(0);
    }
}
