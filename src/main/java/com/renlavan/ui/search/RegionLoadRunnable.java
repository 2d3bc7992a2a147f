/*
 * Normalises the province name held in AppGlobals and asks the SearchFilterFragment's user service
 * for schools in that province for the stored school id, handing the reply to RegionLoadCallback.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

class RegionLoadRunnable implements Runnable {
    final SearchFilterFragment fragment;

    RegionLoadRunnable(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A name with neither character is sent as it is.
        String province = "";

        // No province name means no request, so gradeList keeps its previous value.
        if (AppGlobals.provinceName != null) {
            // "省" wins over "市": every "省" is removed if present; otherwise every "市" is removed.
            if (AppGlobals.provinceName.contains("省")) {
                province = AppGlobals.provinceName.replace("省", "");
            } else if (AppGlobals.provinceName.contains("市")) {
                province = AppGlobals.provinceName.replace("市", "");
            } else {
                province = AppGlobals.provinceName;
            }
            System.out.println("省市-----" + AppGlobals.provinceName +"-------------"+ AppGlobals.schoolId);
            // Uses fragment.service, so the fragment must assign service before starting this
            // task.
            fragment.service.getSchools(province,AppGlobals.schoolId,
                    new RegionLoadCallback(this));
        }

    }
}
