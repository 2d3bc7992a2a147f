/*
 * Finishes a full hall load by hiding the loading indicator and ending the pull-refresh animation.
 * On code 0 it stores the new hall info and, if the load was a refresh, stamps the last-updated
 * time and clears the flag. Message 0 is posted in every case, so a failed load redisplays the
 * previous hall info.
 */
package com.renlavan.ui.champion;

import com.renlavan.buslogic.bean.ChamHallInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.Date;

class HallLoadCallback implements ResultCallback {

    final HallLoadRunnable owner;

    HallLoadCallback(HallLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        LoadingUtil.dismiss();
        owner.owner.refreshView.onRefreshComplete();
        if (responseCode == 0) {
            owner.owner.hallInfo = (ChamHallInfo) data;
            if (owner.owner.refreshing) {
                owner.owner.refreshView.setLastUpdated(new Date()
                        .toLocaleString());
                owner.owner.refreshing = false;
            }
        }
        owner.owner.handler.sendEmptyMessage(0);
    }

}
