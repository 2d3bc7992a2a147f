/*
 * Adapts a network-layer ResultCallback into the business ResultCallback for the hall request: on
 * failure it forwards -1 with the raw body, on success it parses the whole body into one
 * ChamHallInfo and forwards it with 0.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ChamHallInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class ChamHallCallback implements com.renlavan.data.net.ResultCallback {
    final Champion champion;
    private final ResultCallback callback;

    ChamHallCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        // A nonzero status or a null body both count as failure; the message and raw text go on
        // unparsed.
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        ChamHallInfo info = JSON.parseObject(resultJson, ChamHallInfo.class);
        this.callback.onResult(0, msg, info);
    }
}
