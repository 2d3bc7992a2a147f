/*
 * Normalises the province name held in AppGlobals and asks the SearchFragment's location manager
 * for schools in that province for the stored school id, handing the reply to
 * ProvinceLoadCallback.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

class ProvinceLoadRunnable implements Runnable {
    final SearchFragment fragment;

    ProvinceLoadRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A name with neither character is sent as it is.
        String province = "";

        // With no province name, no request is made and the callback never runs.
        if (AppGlobals.provinceName != null) {
            // "省" is checked first and replace removes every occurrence, so a name holding both
            // characters only loses "省", while one holding only "市" loses every "市".
            if (AppGlobals.provinceName.contains("省")) {
                province = AppGlobals.provinceName.replace("省", "");
            } else if (AppGlobals.provinceName.contains("市")) {
                province = AppGlobals.provinceName.replace("市", "");
            } else {
                province = AppGlobals.provinceName;
            }
            System.out.println("省市-----" + AppGlobals.provinceName +"-------------"+ AppGlobals.schoolId);
            // Both the trimmed province and AppGlobals.schoolId are read when run() executes, not
            // when the runnable was created.
            fragment.locationManager.getSchools(province,AppGlobals.schoolId,
                    new ProvinceLoadCallback(this));
        }

    }
}
