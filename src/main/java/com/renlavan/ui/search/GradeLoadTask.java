package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

/**
 * Loads grades for the current area, using the province name without its trailing marker.
 */
class GradeLoadTask implements Runnable {
	final SearchFragment3 fragment;


	GradeLoadTask(SearchFragment3 fragment) {
		this.fragment = fragment;
	}


	@Override
	public void run() {
		String areaName = "";
		// With no province known nothing is requested, so grades stay unset.
		if (AppGlobals.sessionId != null) {
			// A province suffix is removed first; otherwise a city suffix. Names with neither
			// are used as they are.
			if (AppGlobals.sessionId.contains("省")) {
				areaName = AppGlobals.sessionId.replace("省", "");
			} else if (AppGlobals.sessionId.contains("市")) {
				areaName = AppGlobals.sessionId.replace("市", "");
			} else {
				areaName = AppGlobals.sessionId;
			}
			System.out.println("省市-----" + AppGlobals.sessionId + "-------------"
					+ AppGlobals.selectedIndex);
			fragment.dataService.getSchools(areaName,
					AppGlobals.selectedIndex, new GradeLoadCallback2(this));

		}

	}
}
