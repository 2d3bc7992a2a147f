/*
 * Appends the next page to ChampionListFragment's items after a load-more request and refreshes
 * its adapter. A null page or a short page ends paging, and a failed request shows the error
 * message.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback implements ResultCallback {

    final ChampionListFragment owner;

    LoadMoreCallback(ChampionListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        owner.listView.stopLoadMore();
        if (responseCode == 0) {
            List list = (List) data;
            if (list != null) {
                owner.items.addAll(list);
                // With pageSize 10, a page of 7 items ends paging. A page of exactly 10 leaves
                // paging on until a later page, even an empty one, comes back shorter.
                if (list.size() < owner.pageSize) {
                    owner.listView.resetFooter();
                    owner.listView.setfootText("没有更多了");
                    owner.listView.setPullLoadEnable(false);
                }
            } else {
                owner.listView.resetFooter();
                owner.listView.setfootText("没有更多了");
                owner.listView.setPullLoadEnable(false);
            }
            owner.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(owner.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            // Steps back the page counter that was advanced before the request, so the next pull
            // asks for the same page again.
            owner.page--;
        }
    }
}
