/*
 * Handles a load-more result for ChampionHallFragment. It stops the load-more footer and, on code
 * 0, appends a non-empty page to hallInfo's list and refreshes the adapter. It shows a toast when
 * the page is empty or shorter than pageSize, and shows msg for any nonzero code.
 */
package com.renlavan.ui.champion;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChamHallInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class HallLoadCallback2 implements ResultCallback {
	final ChampionHallFragment owner;

	HallLoadCallback2(ChampionHallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String msg, Object param) {
		owner.refreshView.stopLoadMore();
		if (code == 0) {
			ChamHallInfo info = (ChamHallInfo) param;
			if (null != info && info.getList().size() > 0) {
				owner.hallInfo.getList().addAll(info.getList());
				if (info.getList().size() < owner.pageSize) {
					Toast.makeText(owner.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(owner.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
			}

			owner.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}
}
