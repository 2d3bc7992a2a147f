/*
 * Ends a PlanCancelRunnable request: it dismisses the loading indicator, then shows the error for
 * code -1 and finishes the activity for any other code.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class PlanCancelCallback implements ResultCallback {
    final PlanCancelRunnable parent;

    PlanCancelCallback(PlanCancelRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        LoadingUtil.dismiss();
        if (code == -1) {
            Toast.makeText(parent.activity, error, Toast.LENGTH_SHORT).show();
        } else {
            parent.activity.finish();
        }
    }
}
