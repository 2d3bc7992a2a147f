/*
 * Extracts the comment type from the reply: with a zero response code and content present, the
 * integer under "TYPE" is sent back with code 0; otherwise -1 goes back with the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.data.net.ResultCallback;

class CommentTypeCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    CommentTypeCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // The payload is the numeric type value itself rather than a bean.
            int commentType = JsonUtil.parseObject(content).getIntValue("TYPE");
            //返回数据
            callback.onResult(0, message, commentType);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
