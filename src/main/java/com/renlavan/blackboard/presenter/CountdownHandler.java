/*
 * Runs a self-rescheduling countdown on the presenter's timeoutMs. Each message 100 takes 1000 off
 * it. While time remains, the previous-page button is given its normal drawable and another
 * message 100 is posted through the presenter's handler after intervalMs. At zero or below, the
 * button is disabled and given its prohibited drawable.
 */
package com.renlavan.blackboard.presenter;

import android.os.Handler;
import android.os.Message;

import com.renlavan.R;

class CountdownHandler extends Handler {
    final BlackboardPresenter controller;

    CountdownHandler(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // For example, starting at 3000, the first two messages re-post and the third
                // disables the button.
                controller.timeoutMs -= 1000;
                if (controller.timeoutMs > 0) {
                    System.out.println("---2");
                    controller.prevButton.setImageDrawable(BlackboardPresenter.activity.getResources().getDrawable(R.drawable.bt_go_up));
                    Message message = controller.handler.obtainMessage(100);
                    controller.handler.sendMessageDelayed(message, controller.intervalMs);
                } else {
                    System.out.println("---3");
                    controller.prevButton.setEnabled(false);
                    controller.prevButton.setImageDrawable(BlackboardPresenter.activity.getResources().getDrawable(R.drawable.bt_go_up_prohibit));
                }
                break;
        }
    }
}
