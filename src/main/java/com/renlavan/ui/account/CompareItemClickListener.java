/*
 * Opens EvaluateActivity for one comparison row, passing the row's course id, position, period
 * number and evaluation id in a bundle. It starts the activity with request code 1.
 */
package com.renlavan.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.util.ActivityNavigator;

class CompareItemClickListener implements View.OnClickListener {
    final CompareAdapter adapter;
    private final CompareInfo info;
    private final int position;

    CompareItemClickListener(CompareAdapter adapter, CompareInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("crId", info.getCr_id());
        bundle.putInt("position", position);
        bundle.putInt("tpId", info.getPeriod_num());
        bundle.putInt("Id", info.getEv_id());
        // The adapter's context is cast to Activity, so the adapter must be created with an
        // Activity context or the tap throws ClassCastException.
        ActivityNavigator.startActivity((Activity) adapter.context, EvaluateActivity.class, bundle, 1);
    }
}
