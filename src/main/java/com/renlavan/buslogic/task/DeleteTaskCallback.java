/*
 * Reports a delete-task reply to the app callback. Failures forward -1 with the raw reply; success
 * forwards 0 with a fixed confirmation string in place of the reply body.
 */
package com.renlavan.buslogic.task;

import com.renlavan.buslogic.callback.ResultCallback;

class DeleteTaskCallback implements com.renlavan.data.net.ResultCallback {

    final TaskApi service;
    private final ResultCallback callback;

    DeleteTaskCallback(TaskApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {
        if (code != 0)    //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        }else {
            callback.onResult(0,msg,"删除成功");
        }


    }
}
