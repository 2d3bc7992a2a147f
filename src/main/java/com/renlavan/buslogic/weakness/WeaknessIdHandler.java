package com.renlavan.buslogic.weakness;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.callback.ApiCallback;
import com.renlavan.data.net.ResultCallback;

class WeaknessIdHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final ApiCallback callback;

    WeaknessIdHandler(WeaknessApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            e o = JSON.parseObject(data);

            long weakness = o.f("weakid");
            callback.onResult(0, message, weakness);
        } else {
            callback.onResult(-1, message, data);

        }
    }
}
