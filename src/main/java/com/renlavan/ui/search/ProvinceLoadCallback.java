/*
 * Receives the school reply requested by ProvinceLoadRunnable: code -1 shows the message as a
 * toast, any other code stores the data as the SearchFragment's grades list; the loading indicator
 * is not touched here.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ProvinceLoadCallback implements ResultCallback {
    final ProvinceLoadRunnable runnable;

    ProvinceLoadCallback(ProvinceLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(int result, String message, Object data) {
        // Only -1 counts as failure here, so any other code, even with null data, replaces grades.
        if (result == -1) {
            Toast.makeText(runnable.fragment.getActivity(), message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            runnable.fragment.grades = (List) data;
        }
    }
}
