/*
 * Handles the result of a load-more request for ChampionListFragment3: it ends the footer loading
 * state, appends the page to the shared list and refreshes the current adapter. A short or missing
 * page shows a "no more" footer and turns load-more off, and only a refresh turns it on again.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionLoadMoreCallback3 implements ResultCallback {

	ChampionListFragment3 owner;

	ChampionLoadMoreCallback3(ChampionListFragment3 owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object obj) {
		owner.listView.stopLoadMore();
		if (code == 0) {
			List<ChampionInfo> result = (List<ChampionInfo>) obj;
			if (result != null) {
				owner.championList.addAll(result);
				// With pageSize 10, a page of 7 entries ends loading, while a full page of 10
				// leaves load-more on.
				if (result.size() < owner.pageSize) { // 数据不足一页，禁止继续请求
					owner.listView.showFooter();
					owner.listView.setfootText("没有更多了");
					owner.listView.setPullLoadEnable(false);
				}
			} else {// 解析失败也认为是服务器没数据了，跳出
				owner.listView.showFooter();
				owner.listView.setfootText("没有更多了");
				owner.listView.setPullLoadEnable(false);
			}		
			owner.listAdapter.notifyDataSetChanged();
		} else {
			// On failure the server message is shown, the list stays as it is and the page counter
			// is lowered again.
			Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
			owner.page--;
		}
	}

}
