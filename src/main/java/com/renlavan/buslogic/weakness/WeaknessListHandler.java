/*
 * Converts the reply to a weakness-list request into typed results. On result code 0 with data,
 * the LIST string of the JSON object is parsed into WeaknessList objects and reported with code 0;
 * other codes or null data are reported as -1 with the raw data.
 */
package com.renlavan.buslogic.weakness;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class WeaknessListHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final com.renlavan.buslogic.callback.ResultCallback callback;

    WeaknessListHandler(WeaknessApiImpl api, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            JSONObject o = JSON.parseObject(data);

            List<WeaknessList> weaknessLists = JSON.parseArray(o.getString("LIST"), WeaknessList.class);
            callback.onResult(0, message, weaknessLists);
        } else {
            callback.onResult(-1, message, data);
        }
    }
}
