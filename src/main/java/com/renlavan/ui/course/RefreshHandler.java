/*
 * Calls CourseFragment.refreshList for message 0, which PromoteLoadCallback sends after replacing
 * promotes, so the list is rebuilt on this handler's thread; every other message is ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final CourseFragment fragment;

    RefreshHandler(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.refreshList();
                break;
            default:
                break;
        }
    }
}
