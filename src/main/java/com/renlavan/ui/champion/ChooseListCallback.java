/*
 * Receives the grade and subject list for ChamChooseActivity and always hides the loading
 * indicator. Only on response code 0 does it store the list in the activity's grades field and
 * post message 0 to its grade handler; other codes post nothing.
 */
package com.renlavan.ui.champion;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ChooseListCallback implements ResultCallback {

    final ChooseLoadRunnable owner;

    ChooseListCallback(ChooseLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int responseCode, String errMsg, Object data) {
        LoadingUtil.dismiss();
        if (responseCode == 0) {
            owner.activity.grades = (List) data;
            owner.activity.gradeHandler.sendEmptyMessage(0);
        }
    }
}
