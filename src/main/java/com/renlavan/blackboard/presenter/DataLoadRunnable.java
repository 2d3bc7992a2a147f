/*
 * When run, publishes the presenter's answerParam through its session with an
 * EmptyResponseCallback, so the outcome is neither checked nor shown.
 */
package com.renlavan.blackboard.presenter;

import com.renlavan.buslogic.callback.ResultCallback;

class DataLoadRunnable implements Runnable {
    final BlackboardPresenter controller;

    DataLoadRunnable(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ResultCallback callback = new EmptyResponseCallback(this);
        controller.session.publishEvaluation(controller.answerParam, callback);
    }
}
