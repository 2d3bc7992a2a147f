/*
 * Adapts the network-layer reply for the account-info request into the business-layer callback. A
 * zero response code with non-null content is parsed into an AccountInfo bean and delivered with
 * code 0; anything else goes back with code -1 and the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.AccountInfo;
import com.renlavan.data.net.ResultCallback;

class AccountInfoCallback implements ResultCallback {

    /**
     * The service instance that created this callback, passed as this by AccountService.
     */
    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    AccountInfoCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        // A zero response code with null content still takes the failure branch, so the caller
        // receives -1 and a null payload.
        if (responseCode == 0 && content != null) {
            JsonUtil.parseObject(content);
            AccountInfo account = JsonUtil.parseBean(content, AccountInfo.class);
            //返回数据
            callback.onResult(0, message, account);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
