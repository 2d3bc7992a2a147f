package com.renlavan.buslogic.weakness;

import com.a.a.a_2;
import com.a.a.e;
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
            e o = a_2.b(data);

            List<ContentList> contentLists = a_2.b(o.g("CONTENTLIST"), ContentList.class);
            callback.onResult(0, message, contentLists);
        } else {
            callback.onResult(-1, message, data);

        }
    }
}
