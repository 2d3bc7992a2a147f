/*
 * Adapts the network reply for the id request: failure forwards -1 with the raw body, success
 * extracts the WP_ID field as an int and forwards it with 0.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.callback.ResultCallback;

class WpIdCallback implements com.renlavan.data.net.ResultCallback {

    final Champion champion;
    private final ResultCallback callback;

    WpIdCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        // getIntValue yields a primitive int, so {"WP_ID":12} forwards 12, and a body without
        // WP_ID forwards 0.
        int wp_id = JSON.parseObject(resultJson).getIntValue("WP_ID");
        this.callback.onResult(0, msg, wp_id);
    }
}
