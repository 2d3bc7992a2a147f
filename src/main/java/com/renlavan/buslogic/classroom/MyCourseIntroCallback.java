/*
 * Parses a course-introduction reply into a MyCourseIntro for the listener; a non-zero code or
 * null data reports -1 with the raw data.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.MyCourseIntro;
import com.renlavan.data.net.ResultCallback;

class MyCourseIntroCallback implements ResultCallback {
    MyCourseIntroCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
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
            MyCourseIntro myCourseIntro = JSON.parseObject(data, MyCourseIntro.class);
            listener.onResult(0, info, myCourseIntro);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
