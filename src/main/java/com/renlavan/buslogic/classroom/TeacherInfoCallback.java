/*
 * Parses a teacher-information reply into a TeacherInfo for the listener; a non-zero code or null
 * data reports -1 with the raw data.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.TeacherInfo;
import com.renlavan.data.net.ResultCallback;

class TeacherInfoCallback implements ResultCallback {
    TeacherInfoCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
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
            TeacherInfo teacherInfo = JSON.parseObject(data, TeacherInfo.class);
            listener.onResult(0, info, teacherInfo);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
