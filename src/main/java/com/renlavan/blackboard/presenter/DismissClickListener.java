/*
 * Dialog button handler that just dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.renlavan.blackboard.presenter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final BlackboardPresenter controller;

    DismissClickListener(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
