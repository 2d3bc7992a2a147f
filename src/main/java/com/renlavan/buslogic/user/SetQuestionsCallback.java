/*
 * Reports the outcome of saving security questions. On success it passes the raw reply body
 * through unparsed; otherwise it gives -1 with null.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.callback.ResultCallback;

class SetQuestionsCallback implements com.renlavan.data.net.ResultCallback {
    private final ResultCallback callback;
    final UserServiceImpl service;

    SetQuestionsCallback(UserServiceImpl service, ResultCallback cb) {
        this.service = service;
        this.callback = cb;
    }

    @Override
    public void onResult(int apiId, int e, String tag, String data) {
        if (e == 0 && (data != null)) {
            // The success path expects a non-null callback.
            callback.onResult(0, tag, data);
        } else if (callback != null) {
            callback.onResult(-1, tag, null);
        }
    }
}
