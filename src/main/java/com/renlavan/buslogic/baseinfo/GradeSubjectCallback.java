/*
 * Turns the raw reply of the grade-subject request into GradeSubject beans for the caller's
 * callback.
 */
package com.renlavan.buslogic.baseinfo;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.GradeSubject;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class GradeSubjectCallback implements ResultCallback {
    final BaseInfoClient owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    GradeSubjectCallback(BaseInfoClient owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestId, int errcode, String errmsg, String result) {
        // An error code or a null body is passed on as code -1 together with the unparsed string
        // instead of a list.
        if (errcode != 0 || result == null) {
            callback.onResult(-1, errmsg, result);
            return;
        }

        List<GradeSubject> subjects;

        // The list comes from the "LIST" field of the reply object, parsed into GradeSubject beans
        // and reported with code 0.
        subjects = JSON.parseArray(JSON.parseObject(result).getString("LIST"), GradeSubject.class);
        callback.onResult(0, errmsg, subjects);
    }

}
