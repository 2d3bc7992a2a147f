/*
 * Parses a weekly schedule reply, reading the array under ZHOULIST into WeekInfo objects for the
 * listener; a non-zero code or null data reports -1 with the raw data.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.WeekInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class WeekScheduleCallback implements ResultCallback {
    WeekScheduleCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        if (data != null) {
            com.alibaba.fastjson.JSONObject result = JSON.parseObject(data);
            String jsonArray = result.getString("ZHOULIST");

            // The listener receives a List of WeekInfo on success and a String on failure, so it
            // must check the code before casting.
            List<WeekInfo> liste = JSON.parseArray(jsonArray, WeekInfo.class);
            listener.onResult(0, info, liste);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
