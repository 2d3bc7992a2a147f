/*
 * Handles a load-more result. On success it appends the page to attentions, and if the page is
 * short it shows the end-of-list footer and turns off load-more. On failure it shows the server
 * message and steps pageNum back.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

final class AttentionLoadMoreCallback2 implements ResultCallback {

	private final AttentionListFragment2 attentionFragment;

	AttentionLoadMoreCallback2(AttentionListFragment2 attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {	
		LoadingUtil.dismiss();
		attentionFragment.listView.stopLoadMore();
		if (state == 0) {
			// 加载成功
			@SuppressWarnings("unchecked")
			List<AttentionInfo> list = (List<AttentionInfo>) result;
			if (attentionFragment.attentions != null) {
				attentionFragment.attentions.addAll(list);
				// A page shorter than pageSize is the last one: with pageSize 10, getting 7 rows
				// means there are no more pages.
				if (list.size() < attentionFragment.pageSize) {
					// 显示加载到底的提示，禁止上拉加载更多的功能
					attentionFragment.listView.showFooter();
					attentionFragment.listView.setfootText("没有更多了");
					attentionFragment.listView.setPullLoadEnable(false);
				}
			} else {
				// 显示加载到底的提示，禁止上拉加载更多的功能
				attentionFragment.listView.showFooter();
				attentionFragment.listView.setfootText("没有更多了");
				attentionFragment.listView.setPullLoadEnable(false);
			}
			attentionFragment.adapter.notifyDataSetChanged();
		} else {
			// 提示加载失败
			Toast.makeText(attentionFragment.getActivity(), strResult, Toast.LENGTH_SHORT).show();
			// Undoes the increment made in onLoadMore, so the next attempt asks for the same page
			// again.
			attentionFragment.pageNum--;
		}
	}
}
