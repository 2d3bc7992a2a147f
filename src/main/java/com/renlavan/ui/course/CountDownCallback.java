/*
 * Receives the outcome of a count-down request for PromptTimeActivity: request id 0 stores the
 * result object on the activity's countDownInfo field, and any other id shows the message as a
 * short toast.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.CountDownInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class CountDownCallback implements ResultCallback {

    final PromptTimeActivity activity;

    CountDownCallback(PromptTimeActivity promptTimeActivity) {
        this.activity = promptTimeActivity;
    }

    @Override
    public void onResult(int requestId, String message, Object obj) {
        if (requestId == 0) {
            activity.countDownInfo = (CountDownInfo) obj;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

    }

}
