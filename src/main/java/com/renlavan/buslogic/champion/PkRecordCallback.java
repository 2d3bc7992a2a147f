/*
 * Adapts the network reply for a single record: failure forwards -1 and the raw body, success
 * parses the whole body as one PKRecord and forwards it with 0.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.PKRecord;
import com.renlavan.buslogic.callback.ResultCallback;

class PkRecordCallback implements com.renlavan.data.net.ResultCallback {

    final Champion champion;
    private final ResultCallback callback;

    PkRecordCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        // The top-level object maps straight onto PKRecord, with no LIST wrapper as in the list
        // callbacks.
        PKRecord pkRecord = JSON.parseObject(resultJson, PKRecord.class);
        this.callback.onResult(0, msg, pkRecord);
    }
}
