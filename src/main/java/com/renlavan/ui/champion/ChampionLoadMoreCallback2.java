/*
 * Receives the response that ChampionListFragment2.onLoadMore requested. A successful page is
 * appended to the fragment's championList, and further loading is disabled once a page comes back
 * short or null. On failure it shows the returned message and rolls the page counter back.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionLoadMoreCallback2 implements ResultCallback {

    final ChampionListFragment2 owner;

    ChampionLoadMoreCallback2(ChampionListFragment2 owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int code, String data,
                         Object result) {
        owner.listView.stopLoadMore();
        if (code != 0) {
            Toast.makeText(owner.getActivity(), data,
                    Toast.LENGTH_SHORT).show();
            owner.page--;
            return;
        }
        List<ChampionInfo> list = (List<ChampionInfo>) result;
        if (list != null) {
            // Appends into the list object that the current adapter wraps, so the
            // notifyDataSetChanged call below is enough to show the new rows.
            owner.championList.addAll(list);
            // Example: with pageSize 10, a page of 7 entries means there is no next page, while
            // exactly 10 entries keeps loading enabled.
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
