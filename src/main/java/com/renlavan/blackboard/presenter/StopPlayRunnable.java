/*
 * When run with jump type 1 or 2, stops playback through MsgJNI.stopPlayCwd and then sets the
 * destination room to 0, 0; other jump types do nothing.
 */
package com.renlavan.blackboard.presenter;

import com.quavovik.msg.MsgJNI;

class StopPlayRunnable implements Runnable {
    final BlackboardPresenter controller;

    StopPlayRunnable(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.param.getJump_type() == 1 || controller.param.getJump_type() == 2) {
            MsgJNI.stopPlayCwd();
            MsgJNI.setDstRoom(0, 0);
        }
    }
}
