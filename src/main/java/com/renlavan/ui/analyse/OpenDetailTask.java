/*
 * Opens the detail screen for the clicked item and then closes the analysis activity.
 */
package com.renlavan.ui.analyse;

import android.os.Bundle;

import com.renlavan.buslogic.util.ActivityNavigator;

class OpenDetailTask implements Runnable {
    final AnalyseJsBridge bridge;
    private final int wtadId;

    OpenDetailTask(AnalyseJsBridge bridge, int wtadId) {
		this.bridge = bridge;
		this.wtadId = wtadId;
	}

	public void run() {
		// The bundle carries the paper's wkid and pwtype, destId 0 and the clicked wtadId; the
		// detail activity is started before this one finishes and clears its cache.
		Bundle rt = new Bundle();
		rt.putInt("wkid", bridge.activity.paper.getWkid());
		rt.putInt("type", bridge.activity.paper.getPwtype());
		rt.putInt("destId", 0);
		rt.putInt("wtadId", wtadId);
		ActivityNavigator.startActivity(bridge.activity, AnalyseDetailActivity.class, rt);
		bridge.activity.finish();
		bridge.activity.clearCache();
	}
}
