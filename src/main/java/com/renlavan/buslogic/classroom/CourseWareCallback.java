/*
 * Parses a courseware reply, reading the array under the LIST key into CourseWareInfo objects for
 * the listener; a non-zero code or null data reports -1 with the raw data.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class CourseWareCallback implements ResultCallback {
    CourseWareCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        // Only null data counts as failure here; any non-null body goes on to the parse.
        if (data != null) {
            com.alibaba.fastjson.JSONObject result = JSON.parseObject(data);
            String jsonArray = result.getString("LIST");

            List<CourseWareInfo> liste = JSON.parseArray(jsonArray, CourseWareInfo.class);
            listener.onResult(0, info, liste);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
