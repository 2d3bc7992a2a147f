/*
 * Receives the school reply requested by RegionLoadRunnable: code -1 shows the message as a toast,
 * any other code stores the data as the SearchFilterFragment's gradeList, which the grade picker
 * reads.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class RegionLoadCallback implements ResultCallback {
    final RegionLoadRunnable runnable;

    RegionLoadCallback(RegionLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(int result, String message, Object data) {
        if (result == -1) {
            Toast.makeText(runnable.fragment.getActivity(), message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Unchecked cast; the grade picker and GradePickerCallback both index into this list.
            runnable.fragment.gradeList = (List) data;
        }
    }
}
