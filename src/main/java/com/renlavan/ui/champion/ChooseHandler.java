/*
 * Runs on the thread that owns this handler. For message 0, sent once the grade and subject list
 * has loaded, it asks ChamChooseActivity to set up its adapters; other codes are ignored.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class ChooseHandler extends Handler {
    final ChamChooseActivity activity;

    ChooseHandler(ChamChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.setupAdapters();
                break;
        }
    }
}
