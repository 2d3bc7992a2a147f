/*
 * Dialog button handler that calls MsgJNI.startRecord and then dismisses the dialog, for whichever
 * button it is attached to.
 */
package com.renlavan.blackboard.presenter;

import android.content.DialogInterface;

import com.quavovik.msg.MsgJNI;

class StartRecordClickListener implements DialogInterface.OnClickListener {
    final BlackboardPresenter controller;

    StartRecordClickListener(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MsgJNI.startRecord();
        dialog.dismiss();
    }
}
