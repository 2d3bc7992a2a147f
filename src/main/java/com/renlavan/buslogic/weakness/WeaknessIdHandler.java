/*
 * Extracts the new weakness id from the reply to an add request. With result code 0 and data, the
 * weakid field is read as a long and reported with code 0; otherwise -1 and the raw data are
 * reported.
 */
package com.renlavan.buslogic.weakness;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.data.net.ResultCallback;

class WeaknessIdHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final com.renlavan.buslogic.callback.ResultCallback callback;

    WeaknessIdHandler(WeaknessApiImpl api, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            JSONObject o = JSON.parseObject(data);

            // getLongValue yields 0 when weakid is absent.
            long weakness = o.getLongValue("weakid");
            callback.onResult(0, message, weakness);
        } else {
            callback.onResult(-1, message, data);

        }
    }
}
