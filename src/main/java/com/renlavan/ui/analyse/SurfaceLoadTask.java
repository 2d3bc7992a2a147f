/*
 * Runnable started on a new thread that resets pageNo to 1 and asks the service for the first
 * pageSize surfaces, with SurfaceLoadCallback getting the result.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

/**
 * 加载第一页弱点面
 */
class SurfaceLoadTask implements Runnable {
	final WeaknessSurfaceFragment fragment;
	
	SurfaceLoadTask(WeaknessSurfaceFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.pageNo = 1;
		
		fragment.weakService.getWeaknessSurfaces(BaseApi.getUserId(), 
                                                  fragment.pageNo, 
                                                  fragment.pageSize, 
                                                  new SurfaceLoadCallback(this));
	}
	
}
