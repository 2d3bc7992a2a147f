/*
 * Handles the lookup started by LoadRunnable. On code 0 the returned Integer becomes the
 * fragment's wkId, and message 2 is posted whatever the outcome, leaving wkId unchanged on
 * failure.
 */
package com.renlavan.ui.champion;

import com.renlavan.buslogic.callback.ResultCallback;

class CountCallback implements ResultCallback {

    final LoadRunnable owner;

    CountCallback(LoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        if (responseCode == 0) {
            owner.owner.wkId = (Integer) data;
        }
        owner.owner.handler.sendEmptyMessage(2);

    }

}
