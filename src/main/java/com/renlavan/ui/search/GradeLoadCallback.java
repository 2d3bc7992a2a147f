/*
 * Receives the subject list for a grade requested by GradeLoadRunnable. The loading indicator is
 * dismissed for every result; code -1 shows the message as a toast, and any other code stores the
 * data as the fragment's subject list.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class GradeLoadCallback implements ResultCallback {
    final GradeLoadRunnable runnable;

    GradeLoadCallback(GradeLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(int result, String message, Object data) {
        LoadingUtil.dismiss();
        if (result == -1) {
            Toast.makeText(runnable.fragment.getActivity(), message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Unchecked cast: whatever object the service passes is kept as the list the subject
            // picker reads.
            runnable.fragment.subjectList = (List) data;
        }
    }
}
