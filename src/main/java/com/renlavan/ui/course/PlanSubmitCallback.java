/*
 * Ends a PlanSubmitRunnable update: after dismissing the loading indicator it shows the error for
 * code -1, and for any other code returns result 100 with the activity's position before
 * finishing.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class PlanSubmitCallback implements ResultCallback {
    final PlanSubmitRunnable parent;

    PlanSubmitCallback(PlanSubmitRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        LoadingUtil.dismiss();
        if (code == -1) {
            Toast.makeText(parent.activity, error, Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent(parent.activity, CourseListActivity.class);
            data.putExtra("position", parent.activity.position);
            // Result code 100 is the code TimePickerFragment forwards to its plan list.
            parent.activity.setResult(100, data);
            parent.activity.finish();
        }
    }
}
