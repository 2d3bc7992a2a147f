/*
 * Handles a load-more page for WeaknessSurfaceFragment. It stops the footer animation, appends the
 * page to the shared surfaces list and notifies the adapter. On failure it shows a toast and rolls
 * back pageNo.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.WeaknessSurface;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

/**
 * 加载更多弱点面的结果
 */
class SurfaceMoreCallback implements ResultCallback {
	final WeaknessSurfaceFragment fragment;
	
	SurfaceMoreCallback(WeaknessSurfaceFragment fragment){
		this.fragment = fragment;
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String message, Object t) {
		
		// 停止加载
		fragment.surfaceListView.stopLoadMore();
		
		// 刷新数据成功		
		if (s == 0) {
			
			List<WeaknessSurface> temp = (List<WeaknessSurface>) t;
			
			if (temp != null) {
				fragment.surfaces.addAll(temp);
				// A page smaller than pageSize is taken as the last one: with pageSize 10, a page
				// of 4 shows the no-more footer and turns off load-more.
				if (temp.size() < fragment.pageSize){
					
					fragment.surfaceListView.showFooter();
					fragment.surfaceListView.setfootText("没有更多了");
					fragment.surfaceListView.setPullLoadEnable(false);
				}
			} else {
				fragment.surfaceListView.showFooter();
				fragment.surfaceListView.setfootText("没有更多了");
				fragment.surfaceListView.setPullLoadEnable(false);
			}

			// The list is changed in place, and the adapter holds that same list, so notifying is
			// enough for the new rows to appear.
			fragment.surfaceAdapter.notifyDataSetChanged();
			
		}
		else{
			// On failure the server message is toasted, and pageNo is lowered again.
			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
			fragment.pageNo--;
		}
	}
}
