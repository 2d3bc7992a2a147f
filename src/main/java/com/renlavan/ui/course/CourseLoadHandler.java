/*
 * Routes message 0, sent by CourseListCallback once the list arrives, to loadCourseWares on this
 * handler's looper; other message codes are ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CourseLoadHandler extends Handler {
    final CourseWareFragment fragment;

    CourseLoadHandler(CourseWareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.loadCourseWares();
                break;
        }
    }
}
