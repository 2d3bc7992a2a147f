package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

/**
 * Does the same province lookup as RegionLoadRunnable, but for SearchFragment.
 */
class ProvinceLoadRunnable implements Runnable {
    final SearchFragment fragment;

    ProvinceLoadRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A name with neither character is sent as it is.
        String province = "";

        // Nothing is requested when no province has been stored.
        if (AppGlobals.sessionId != null) {
            if (AppGlobals.sessionId.contains("省")) {
                province = AppGlobals.sessionId.replace("省", "");
            } else if (AppGlobals.sessionId.contains("市")) {
                province = AppGlobals.sessionId.replace("市", "");
            } else {
                province = AppGlobals.sessionId;
            }
            System.out.println("省市-----" + AppGlobals.sessionId +"-------------"+ AppGlobals.selectedIndex);
            fragment.locationManager.getSchools(province,AppGlobals.selectedIndex,
                    new ProvinceLoadCallback(this));
        }

    }
}
