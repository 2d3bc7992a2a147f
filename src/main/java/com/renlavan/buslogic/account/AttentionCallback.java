/*
 * Turns the reply to an attention add, cancel or delete request into a business result: a nonzero
 * response code forwards -1 with the raw content, otherwise code 0 with a fixed success text.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.data.net.ResultCallback;

class AttentionCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    AttentionCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int responseCode, String message, String content) {
        // Unlike the other account callbacks, the success branch does not require non-null
        // content.
        if (responseCode != 0) {
            callback.onResult(-1, message, content);
        } else {
            JsonUtil.parseObject(content);
            // The success payload is a constant string, not data taken from the reply.
            callback.onResult(0, message, "课程,老师,机构的关注、取消、或者删除成功");
        }
    }
}
