/*
 * Parses the reply to the attention-list request. With a zero response code and content present,
 * the JSON string under "ATTENTIONLIST" is parsed into a list of AttentionInfo and delivered with
 * code 0; otherwise -1 is returned with the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class AttentionListCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    AttentionListCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Two-step parse: the outer object is read first, then its nested "ATTENTIONLIST"
            // value is parsed as a list.
            List<AttentionInfo> attentionInfo = JsonUtil.parseList(JsonUtil.parseObject(content).getString("ATTENTIONLIST"), AttentionInfo.class);
            //返回数据
            callback.onResult(0, message, attentionInfo);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
