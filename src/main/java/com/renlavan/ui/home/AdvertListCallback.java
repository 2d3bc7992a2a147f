/*
 * Stores the advert list returned by the advert service on the home fragment, copies each advert's
 * thumbnail URL into the fragment's names list, and passes that list to the banner view along with
 * the fragment. Any non-zero code leaves the fragment's adverts and banner untouched.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.bean.AdvertInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class AdvertListCallback implements ResultCallback {

	final LoadAdvertsTask task;
	AdvertListCallback (LoadAdvertsTask task){
		this.task = task; 
	}

	@Override
	public void onResult(int code, String message, Object result) {
		// Only code 0 counts as success. The result is cast to a raw List, so any element that is
		// not an AdvertInfo makes the cast in the loop throw.
		if (code == 0) {
			this.task.homeFragment.adverts = ((List) result);
			if ((this.task.homeFragment.adverts != null) && (this.task.homeFragment.adverts.size() >= 0)) {
				for (int j = 0; j < this.task.homeFragment.adverts.size(); j++) {
					AdvertInfo advert = (AdvertInfo) this.task.homeFragment.adverts.get(j);
					// Thumbnail URLs are appended to names; the fragment clears it before each load.
					this.task.homeFragment.names.add(advert.getThumb_url());
				}
			}

			if ((this.task.homeFragment.names != null) && (this.task.homeFragment.names.size() > 0)) {
				this.task.homeFragment.bannerView.setImageUrls(this.task.homeFragment.names, this.task.homeFragment);
			}
		}
	}
}
