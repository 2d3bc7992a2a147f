/*
 * Runnable that WeaknessFragment starts on a new thread. It resets pageNo to 1 and requests the
 * first pageSize groups for the current user, with WeaknessLoadCallback getting the answer.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

/**
 * 加载第一页弱点分组
 */
class WeaknessLoadTask implements Runnable {
	final WeaknessFragment fragment;
	
	WeaknessLoadTask(WeaknessFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.pageNo = 1;
		
		fragment.weakService.getWeaknessList(BaseApi.getUserId(), 
                                            fragment.pageNo, 
                                            fragment.pageSize, 
                                            new WeaknessLoadCallback(this));
	}

}
