/*
 * Applies a load-more page to the list host. It ends the loading state and appends the entries on
 * success. When fewer than pageSize entries arrive, or none, it shows the "没有更多了" footer and turns
 * load-more off. On failure it shows the message and lowers page again, so the next attempt asks
 * for the same page.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionLoadMoreCallback implements ResultCallback {

	final ChampionFragment listHost;

	ChampionLoadMoreCallback(ChampionFragment listHost) {
		this.listHost = listHost;
	}

	@Override
	public void onResult(int code, String message, Object obj) {
		listHost.listView.stopLoadMore();
		if(code == 0){
			List<ChampionInfo> moreChampions = (List<ChampionInfo>) obj;
			if(moreChampions!= null){
				listHost.items.addAll(moreChampions);
				if(moreChampions.size()<listHost.pageSize){
					listHost.listView.showFooter();
					listHost.listView.setfootText("没有更多了");
					listHost.listView.setPullLoadEnable(false);
				}
			}else{
				listHost.listView.showFooter();
				listHost.listView.setfootText("没有更多了");
				listHost.listView.setPullLoadEnable(false);
			}
			listHost.adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(listHost.getActivity(), message, Toast.LENGTH_SHORT).show();
			listHost.page--;
		}
	}

}
