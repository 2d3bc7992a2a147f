/*
 * Dialog click listener that finishes the enrolment activity whichever button is pressed, since
 * the index argument is never read.
 */
package com.renlavan.ui.search;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final EnrolActivity activity;

    CloseDialogListener(EnrolActivity enrolactivity) {
        this.activity = enrolactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int j) {
        activity.finish();
    }
}
