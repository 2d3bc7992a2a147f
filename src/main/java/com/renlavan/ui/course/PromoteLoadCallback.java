/*
 * Handles the promoted-list response: the loading indicator is dismissed either way, request id -1
 * shows the message as a toast, and any other id stores obj as the fragment's promotes and sends
 * message 0 to its refreshHandler.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.PromoteInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class PromoteLoadCallback implements ResultCallback {

    final PromoteLoadTask loadTask;

    PromoteLoadCallback(PromoteLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int requestId, String message, Object obj) {
        LoadingUtil.dismiss();
        if (requestId == -1) {
            Toast.makeText(loadTask.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            // A null obj leaves promotes null, which refreshList shows as the empty layout.
            loadTask.fragment.promotes = (List<PromoteInfo>) obj;
            loadTask.fragment.refreshHandler.sendEmptyMessage(0);
        }
    }

}
