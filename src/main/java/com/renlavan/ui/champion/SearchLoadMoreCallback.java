/*
 * Appends the next page of search results to ChampionSearchFragment's championList and refreshes
 * its adapter. A null page, or one with fewer than pageSize items, ends paging by setting the
 * footer to "no more" and disabling load-more. A failed request shows the error message and steps
 * page back by one, so the next pull retries that page.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class SearchLoadMoreCallback implements ResultCallback {

    final ChampionSearchFragment owner;

    SearchLoadMoreCallback(ChampionSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        owner.listView.stopLoadMore();
        if (responseCode == 0) {
            List list = (List) data;
            if (list != null) {
                owner.championList.addAll(list);
                // With pageSize 10, a page of 4 items ends paging. A page of exactly 10 keeps
                // paging on, and a later empty page then ends it.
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
            owner.searchAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(owner.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            owner.page--;
        }
    }
}
