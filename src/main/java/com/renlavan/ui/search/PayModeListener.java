/*
 * Radio group listener that chooses the payment type. The payType1 button sets payType to 1 and
 * hides extraLayout and guardianLayout, while payType2 sets it to 2 and shows both; any other id
 * leaves the state and the layouts unchanged.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import android.view.View;
import android.widget.RadioGroup;

class PayModeListener implements RadioGroup.OnCheckedChangeListener {

    final EnrolActivity activity;

    PayModeListener(EnrolActivity enrolactivity) {
        this.activity = enrolactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (i == R.id.payType1) {
            activity.payType = 1;
            activity.extraLayout.setVisibility(View.GONE);
            activity.guardianLayout.setVisibility(View.GONE);
        } else if (i == R.id.payType2) {
            activity.payType = 2;
            activity.extraLayout.setVisibility(View.VISIBLE);
            activity.guardianLayout.setVisibility(View.VISIBLE);
        }
    }
}
