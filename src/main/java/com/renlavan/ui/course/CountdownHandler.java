/*
 * Counts CourseFragment's five-second pause: each message 100 adds 1000 to the fragment's
 * elapsedTime and, while the total stays under 5000, posts another message 100 through the
 * fragment's tickHandler after tickInterval.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final CourseFragment fragment;

    CountdownHandler(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 100:
                fragment.elapsedTime += 1000;
                // Starting from 0, the chain re-posts at 1000 through 4000 and stops at 5000, the
                // exact value onClick requires.
                if (fragment.elapsedTime < 5 * 1000) {
                    Message message100 = fragment.tickHandler.obtainMessage(100);
                    fragment.tickHandler.sendMessageDelayed(message100, fragment.tickInterval);

                }
                break;

            default:
                break;
        }
    }

}
