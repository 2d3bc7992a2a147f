/*
 * Reports the outcome of cancelling one followed course. On success it drops the row at
 * selectedPosition from attentions and redraws the list at that spot; on failure it shows the
 * server message.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

final class CancelFavoriteCallback implements ResultCallback {

	private final CancelFavoriteTask cancelTask;

	CancelFavoriteCallback(CancelFavoriteTask cancelTask) {
		this.cancelTask = cancelTask;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {
		LoadingUtil.dismiss();
		if (state == 0) {
			Toast.makeText(cancelTask.attentionFragment.getActivity(), "取消收藏成功", Toast.LENGTH_SHORT).show();
			
			// selectedPosition is an int, so remove takes it as an index and drops that row, not a
			// matching object; onItemClick3 set it before the task started.
			cancelTask.attentionFragment.attentions.remove(cancelTask.attentionFragment.selectedPosition);
			// 刷新列表	
			cancelTask.attentionFragment.listView.setAdapter(cancelTask.attentionFragment.adapter);
			cancelTask.attentionFragment.listView.setSelection(cancelTask.attentionFragment.selectedPosition);
			
			cancelTask.attentionFragment.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(cancelTask.attentionFragment.getActivity(), strResult, Toast.LENGTH_SHORT).show();
		}
		
	}
}
