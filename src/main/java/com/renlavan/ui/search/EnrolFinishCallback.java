/*
 * Callback that finishes the enrolment activity on any result, ignoring the code, the message and
 * the payload alike.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.callback.ResultCallback;

class EnrolFinishCallback implements ResultCallback {

    final EnrolRequestTask task;

    EnrolFinishCallback(EnrolRequestTask enrolrequesttask) {
        this.task = enrolrequesttask;
    }

    @Override
    public void onResult(int i, String s, Object obj) {
        task.activity.finish();
    }
}
