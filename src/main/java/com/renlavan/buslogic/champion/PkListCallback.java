/*
 * Adapts the network reply for the record list: a nonzero status or a null body forwards -1 with
 * the raw text, otherwise the LIST array is parsed into PKList objects and forwarded with 0.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.PKList;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class PkListCallback implements com.renlavan.data.net.ResultCallback {

    final Champion champion;
    private final ResultCallback callback;

    PkListCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        // The list lives under the LIST key rather than at the top level, so a bare JSON array as
        // the body would not parse here.
        List<PKList> pkListInfoList = JSON.parseArray(JSON.parseObject(resultJson).getString("LIST"), PKList.class);

        this.callback.onResult(0, msg, pkListInfoList);
    }
}
