/*
 * Counts the playback wait for CourseWareFragment: each message 100 adds 1000 to waitedMillis and
 * schedules the next after retryDelay until the total reaches 5000.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class RetryHandler extends Handler {
    final CourseWareFragment fragment;

    RetryHandler(CourseWareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                fragment.waitedMillis += 1000;
                // From 0 the ticks give 1000, 2000 and so on up to 5000; at 5000 no further
                // message is sent.
                if (fragment.waitedMillis < 5000) {
                    Message m = fragment.retryHandler.obtainMessage(100);
                    fragment.retryHandler.sendMessageDelayed(m, fragment.retryDelay);
                }
                break;
        }
    }
}
