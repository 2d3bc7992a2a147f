package com.renlavan.buslogic.classroom;

import com.a.a.a_2;
import com.renlavan.buslogic.bean.WeekInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class WeekScheduleCallback implements ResultCallback {
    /**
     * Returns the weekly schedule list, read from the field "ZHOULIST".
     */
    WeekScheduleCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        // A nonzero code sends -1 and the raw data; the listener must be non-null.
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        // A success code with null data is reported as -1.
        if (data != null) {
            com.a.a.e result = a_2.b(data);
            String jsonArray = result.g("ZHOULIST");

            List<WeekInfo> liste = a_2.b(jsonArray, WeekInfo.class);
            listener.onResult(0, info, liste);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
