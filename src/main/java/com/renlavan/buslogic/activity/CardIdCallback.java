/*
 * Handles the save-card reply: with a zero response code and content present, the whole content is
 * parsed into a CardID and delivered with code 0; otherwise -1 with the raw content.
 */
package com.renlavan.buslogic.activity;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.CardID;
import com.renlavan.data.net.ResultCallback;

class CardIdCallback implements ResultCallback {

    final ActivityService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    CardIdCallback(ActivityService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Parsed from the top-level content, not from a nested key.
            CardID cardID = JsonUtil.parseBean(content, CardID.class);
            //返回数据
            callback.onResult(0, message, cardID);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
