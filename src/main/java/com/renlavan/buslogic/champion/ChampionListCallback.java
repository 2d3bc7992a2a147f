/*
 * Adapts the network reply for the champion list: on failure it forwards -1 with the raw body, on
 * success it reads the LIST property as text, parses it into a List of ChampionInfo and forwards
 * that with 0.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionListCallback implements com.renlavan.data.net.ResultCallback {
    final Champion champion;
    private final ResultCallback callback;

    ChampionListCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        // The body must be a JSON object; its LIST value is re-read as text and parsed as an
        // array, so {"LIST":[{...},{...}]} yields a two-element list.
        List<ChampionInfo> bookInfoList = JSON.parseArray(JSON.parseObject(resultJson).getString("LIST"), ChampionInfo.class);

        this.callback.onResult(0, msg, bookInfoList);
    }
}
