/*
 * Runnable that asks the fragment's advert service for the advert list, with AdvertListCallback
 * receiving the result.
 */
package com.renlavan.ui.home;

class LoadAdvertsTask implements Runnable {

	final HomeFragment homeFragment;
	LoadAdvertsTask (HomeFragment homeFragment){ this.homeFragment = homeFragment; }

	@Override
	public void run() {
		this.homeFragment.advertService.getAdvertList(new AdvertListCallback(this));
	}
}
