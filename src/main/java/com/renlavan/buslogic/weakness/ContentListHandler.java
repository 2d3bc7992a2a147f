package com.renlavan.buslogic.weakness;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.ContentList;
import com.renlavan.buslogic.callback.ApiCallback;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class ContentListHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final ApiCallback callback;

    ContentListHandler(WeaknessApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            e o = JSON.parseObject(data);

            List<ContentList> contentLists = JSON.parseArray(o.g("CONTENTLIST"), ContentList.class);
            callback.onResult(0, message, contentLists);
        } else {
            callback.onResult(-1, message, data);

        }
    }
}
