/*
 * Handles the result of a load-more page request for AttentionListFragment. On success it appends
 * the page to the fragment's list, ends paging on a short page and refreshes the existing adapter.
 * On failure it shows the message and lowers pageNum back.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class AttentionLoadMoreCallback implements ResultCallback {
    final AttentionListFragment fragment;

    AttentionLoadMoreCallback(AttentionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        LoadingUtil.dismiss();
        fragment.listView.stopLoadMore();
        if (status == 0) {
            List<AttentionInfo> mlist = (List<AttentionInfo>) data;
            // When the fragment has no list yet, the branch below treats the request as the end of
            // the data and turns load-more off.
            if (fragment.attentionList != null) {
                fragment.attentionList.addAll(mlist);
                // Example: with pageSize 10, a page of 4 rows shows the no-more footer and
                // disables pull-load, while a full page of 10 leaves load-more on.
                if(mlist.size() < fragment.pageSize){
                    fragment.listView.showFooter();
                    fragment.listView.setfootText("没有更多了");
                    fragment.listView.setPullLoadEnable(false);
                }
            }else {
                fragment.listView.showFooter();
                fragment.listView.setfootText("没有更多了");
                fragment.listView.setPullLoadEnable(false);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            // Undoes the increment made in onLoadMore, so a retry asks for the same page again.
            fragment.pageNum--;
        }
    }
}
