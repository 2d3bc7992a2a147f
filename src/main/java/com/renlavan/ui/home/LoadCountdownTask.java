/*
 * Requests the next class countdown for HomeFragment; loadAll runs it on its own thread.
 */
package com.renlavan.ui.home;

import com.renlavan.data.net.BaseApi;

class LoadCountdownTask implements Runnable {

	final HomeFragment homeFragment;
	LoadCountdownTask (HomeFragment homeFragment){ this.homeFragment = homeFragment; }

	@Override
	public void run() {
		// Asks for the current user's next class; the result is handled in CourseCountdownCallback.
		this.homeFragment.advertService.getCountDown(BaseApi.getUserId(), new CourseCountdownCallback(this));
	}
}
