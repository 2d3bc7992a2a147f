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
		if (AppGlobals.provinceName != null) {
			// A province suffix is removed first; otherwise a city suffix. Names with neither
			// are used as they are.
			if (AppGlobals.provinceName.contains("省")) {
				areaName = AppGlobals.provinceName.replace("省", "");
			} else if (AppGlobals.provinceName.contains("市")) {
				areaName = AppGlobals.provinceName.replace("市", "");
			} else {
				areaName = AppGlobals.provinceName;
			}
			System.out.println("省市-----" + AppGlobals.provinceName + "-------------"
					+ AppGlobals.schoolId);
			fragment.dataService.getSchools(areaName,
					AppGlobals.schoolId, new GradeLoadCallback2(this));

		}

	}
}
