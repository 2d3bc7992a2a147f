/*
 * Adapts the network reply for the typed champion request, forwarding -1 and the raw body on
 * failure, or 0 and the LIST array parsed as ChampionInfo objects on success.
 */
package com.renlavan.buslogic.champion;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionTypeCallback implements com.renlavan.data.net.ResultCallback {
    final Champion champion;
    private final ResultCallback callback;

    ChampionTypeCallback(Champion champion, ResultCallback callback) {
        this.champion = champion;
        this.callback = callback;
    }

    @Override
    public void onResult(int tag, int status, String msg, String resultJson) {
        if (status != 0 || resultJson == null) {
            this.callback.onResult(-1, msg, resultJson);
            return;
        }
        // Parses in two steps: the body becomes a JSON object, then its LIST entry, taken as a
        // string, becomes a list of ChampionInfo.
        List<ChampionInfo> champInfoList = JSON.parseArray(JSON.parseObject(resultJson).getString("LIST"), ChampionInfo.class);

        this.callback.onResult(0, msg, champInfoList);
    }
}
