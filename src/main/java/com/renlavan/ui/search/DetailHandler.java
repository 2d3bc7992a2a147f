/*
 * Main-thread dispatcher for the course-detail screen. Message -1 calls loadCourseDetail and then
 * runs refreshTask on a new thread, message 0 calls showCourseTab to build the detail view, and
 * other codes are ignored.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;

class DetailHandler extends Handler {

    final FindCourseDetailActivity activity;

    DetailHandler(FindCourseDetailActivity findcoursedetailactivity) {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                activity.loadCourseDetail();
                (new Thread(activity.refreshTask)).start();
                break;
            case 0:
                activity.showCourseTab();
                //课程详情界面初始化
                break;
            default:
                break;
        }
    }
}
