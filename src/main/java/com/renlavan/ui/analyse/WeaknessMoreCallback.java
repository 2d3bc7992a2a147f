/*
 * Handles a load-more page for WeaknessFragment. It stops the refresh animation, hides the dialog,
 * appends the page to weaknessGroups and notifies the adapter. A non-zero status changes nothing
 * beyond stopping the animation and the dialog.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * 加载更多弱点分组的结果
 */
class WeaknessMoreCallback implements ResultCallback {
	
	final WeaknessFragment fragment;
	
	WeaknessMoreCallback(WeaknessFragment fragment){
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String message, Object t) {
		
		// 停止刷新
		fragment.weakListView.stopRefresh();
		
		// 隐藏对话框
		LoadingUtil.dismiss();

		// 刷新数据成功		
		if (s == 0) {
			
			List<WeaknessList> temp = (List<WeaknessList>) t;
			
			if (temp != null) {
				fragment.weaknessGroups.addAll(temp);
				// With pageSize 10, a page of 6 is taken as the last: the footer shows, load-more
				// is turned off and a toast says there is no more.
				if (temp.size() < fragment.pageSize){
					fragment.weakListView.showFooter();
					fragment.weakListView.setPullLoadEnable(false);
					Toast.makeText(fragment.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A null page on success is handled like an empty last page.
				fragment.weakListView.showFooter();
				fragment.weakListView.setPullLoadEnable(false);
				Toast.makeText(fragment.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
			}

			fragment.weakAdapter.notifyDataSetChanged();
			
		}
	}

}
