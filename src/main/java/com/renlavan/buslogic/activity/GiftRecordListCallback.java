/*
 * Parses the gift-record reply. With a zero response code and content present, the nested "LIST"
 * value becomes a list of GiftRecord delivered with code 0; otherwise the caller receives -1 and
 * the raw content.
 */
package com.renlavan.buslogic.activity;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.GiftRecord;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class GiftRecordListCallback implements ResultCallback {

    final ActivityService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    GiftRecordListCallback(ActivityService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Outer object first, then its "LIST" string is parsed into GiftRecord entries.
            List<GiftRecord> giftRecord = JsonUtil.parseList(JsonUtil.parseObject(content).getString("LIST"), GiftRecord.class);
            //返回数据
            callback.onResult(0, message, giftRecord);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
