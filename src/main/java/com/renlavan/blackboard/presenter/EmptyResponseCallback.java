/*
 * Result callback handed to the evaluation publish in DataLoadRunnable; it discards the code,
 * message and data it receives.
 */
package com.renlavan.blackboard.presenter;

import com.renlavan.buslogic.callback.ResultCallback;

class EmptyResponseCallback implements ResultCallback {
    final DataLoadRunnable loadTask;

    EmptyResponseCallback(DataLoadRunnable loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        // 结果无需处理
    }
}
