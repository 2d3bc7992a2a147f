/*
 * Requests page 1 of the attention list for AttentionListFragment. It resets pageNum before the
 * call so that later load-more requests count up from the first page again.
 */
package com.renlavan.ui.account;

import com.renlavan.data.net.BaseApi;

class AttentionRefreshRunnable implements Runnable {
    final AttentionListFragment fragment;

    AttentionRefreshRunnable(AttentionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageNum = 1;
        fragment.attentionService.getAttentionList(fragment.pageNum, fragment.pageSize, BaseApi.getUserId(), 3, new AttentionRefreshCallback(this));
    }
}
