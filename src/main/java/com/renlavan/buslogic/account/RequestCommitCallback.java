/*
 * Forwards the reply to a user-request submission without parsing: the raw content is returned
 * with code 0 when the response code is zero, and with -1 otherwise.
 */
package com.renlavan.buslogic.account;

import com.renlavan.data.net.ResultCallback;

class RequestCommitCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    RequestCommitCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        // Content is not checked for null here, so a successful reply can reach the caller as code
        // 0 with null content.
        if (responseCode != 0) {
            callback.onResult(-1, message, content);
        } else {
            callback.onResult(0, message, content);
        }
    }
}
