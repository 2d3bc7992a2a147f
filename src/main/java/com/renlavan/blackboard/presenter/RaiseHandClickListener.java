/*
 * Click handler that prints a console trace and then calls MsgJNI.myUpHand; nothing is returned or
 * checked.
 */
package com.renlavan.blackboard.presenter;

import android.view.View;

import com.quavovik.msg.MsgJNI;

class RaiseHandClickListener implements View.OnClickListener {
    final BlackboardPresenter controller;

    RaiseHandClickListener(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        System.out.println("举手了");
        MsgJNI.myUpHand();
    }
}
