/*
 * Receives the courseware list requested by CourseWareFragment and, on code 0, stores the returned
 * list in the fragment; other codes change nothing.
 */
package com.renlavan.ui.course;

import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

/**
 * 课程列表异步请求的回调
 */
class CourseListCallback implements ResultCallback {
    final CourseWareFragment fragment;

    CourseListCallback(CourseWareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        if (code == 0) {//返回的课件list
            fragment.courseWares = (List<CourseWareInfo>)result;
            // Rows are built through loadHandler's message 0 rather than here, so loadCourseWares
            // runs on the handler's thread.
            fragment.loadHandler.sendEmptyMessage(0);
        }
    }
}
