/*
 * Exposed to the homework page as "demo". When the page calls clickOnAndroid, it opens
 * WorkAnsActivity for the same teacher and homework and then closes the detail screen.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.renlavan.buslogic.util.ActivityNavigator;

final class WorkDetailJsBridge {

	final WorkDetailActivity activity;

	 WorkDetailJsBridge(WorkDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The keys teacharId and hwId match the ones WorkAnsActivity reads in onCreate.
	 */
	@JavascriptInterface
	public void clickOnAndroid(String result) {
		Bundle bundle = new Bundle();
		bundle.putLong("teacharId", activity.course.getTeacher_id());
		bundle.putLong("hwId", activity.course.getSa_id());
		ActivityNavigator.startActivity(activity, WorkAnsActivity.class, bundle);
		// finish sets no result here, so HomeWorkActivity receives no code 100 on this path.
		activity.finish();
	}
}
