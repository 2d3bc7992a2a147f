/*
 * Receives the subject list requested through a ReloadTask: the loading indicator is dismissed for
 * every result, code -1 shows the message as a toast, and any other code stores the data as the
 * fragment's subjects.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SubjectLoadCallback implements ResultCallback {
    final ReloadTask task;

    SubjectLoadCallback(ReloadTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int result, String message, Object data) {
        LoadingUtil.dismiss();
        if (result == -1) {
            Toast.makeText(task.fragment.getActivity(), message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Unchecked cast: the reply object is kept as the subjects list later indexed by
            // SubjectDropdownCallback.
            task.fragment.subjects = (List) data;
        }
    }
}
