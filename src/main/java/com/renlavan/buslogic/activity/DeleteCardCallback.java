/*
 * Handles the delete-card reply: on a zero response code with content, the "MESSAGE" string from
 * the reply body is delivered with code 0; otherwise -1 with the raw content.
 */
package com.renlavan.buslogic.activity;

import com.json.util.JsonUtil;
import com.renlavan.data.net.ResultCallback;

class DeleteCardCallback implements ResultCallback {

    final ActivityService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    DeleteCardCallback(ActivityService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // The payload is the body's own "MESSAGE" field, separate from the transport-level
            // message passed alongside it.
            String fullMessage = JsonUtil.parseObject(content).getString("MESSAGE");
            //返回数据
            callback.onResult(0, message, fullMessage);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
