/*
 * Handles a load-more response for ChampionRankFragment. On success it appends the page to
 * owner.champions and refreshes owner.adapter. A short or null page ends paging, and a failure
 * shows the returned message.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionLoadListener implements ResultCallback {

    final ChampionRankFragment owner;

    ChampionLoadListener(ChampionRankFragment owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int code, String data, Object result) {

        // The load-more indicator is stopped first, so it ends on both the failure path and the
        // success path.
        owner.listView.stopLoadMore();
        if (code != 0) {
            Toast.makeText(owner.getActivity(), data, Toast.LENGTH_SHORT)
                    .show();
            // Undoes the page increment made before the request, so the next attempt asks for the
            // same page.
            owner.page--;
            return;
        }
        List<ChampionInfo> list = (List<ChampionInfo>) result;
        if (list != null) {
            owner.champions.addAll(list);
            // A page shorter than pageSize is the last one. With pageSize 10 and 4 entries
            // returned, the footer shows the no-more text and pull-to-load is disabled.
            if (list.size() < owner.pageSize) {
                owner.listView.showFooter();
                owner.listView.setfootText("没有更多了");
                owner.listView.setPullLoadEnable(false);
            }
        } else {
            owner.listView.showFooter();
            owner.listView.setfootText("没有更多了");
            owner.listView.setPullLoadEnable(false);
        }
        owner.adapter.notifyDataSetChanged();
    }
}
