/*
 * Maps a feedback reply to the app callback: a non-zero code becomes -1 and zero becomes 0. In
 * both cases the raw reply string is passed on unparsed.
 */
package com.renlavan.buslogic.feedback;

import com.renlavan.buslogic.callback.ResultCallback;

class FeedbackCallback implements com.renlavan.data.net.ResultCallback {

    final FeedbackApi service;
    private final ResultCallback callback;

    FeedbackCallback(FeedbackApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {
        if (code != 0)    //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        }else {
            callback.onResult(0,msg,result);
        }


    }
}
