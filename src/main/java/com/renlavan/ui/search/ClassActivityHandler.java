/*
 * Reacts to messages sent to a ClassActivity: code 100 shows the empty-state layout and hides the
 * list, and every other code is ignored.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ClassActivityHandler extends Handler {
    final ClassActivity activity;

    ClassActivityHandler(ClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // The empty layout is made visible before the list is hidden, so the swap happens in
            // one message.
            case 100:
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
