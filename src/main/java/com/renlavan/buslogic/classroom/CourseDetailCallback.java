/*
 * Parses a course-detail reply into a MyCourseDetail for the listener, reporting -1 with the raw
 * data when the code is non-zero or the data is null.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.data.net.ResultCallback;

class CourseDetailCallback implements ResultCallback {
    CourseDetailCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        // A zero code with null data still reaches the listener as a -1 failure.
        if (data != null) {
            JSON.parseObject(data);
            MyCourseDetail myCourseDetail = JSON.parseObject(data, MyCourseDetail.class);
            listener.onResult(0, info, myCourseDetail);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
