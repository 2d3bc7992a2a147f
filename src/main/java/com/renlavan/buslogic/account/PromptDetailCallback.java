/*
 * Handles the class-reminder reply: the whole content is parsed into a PromptDetail and returned
 * with code 0 when the response code is zero and content is present; otherwise -1 goes back with
 * the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.PromptDetail;
import com.renlavan.data.net.ResultCallback;

class PromptDetailCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    PromptDetailCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Parsed from the top-level content, not from a nested key.
            PromptDetail prompt = JsonUtil.parseBean(content, PromptDetail.class);
            //返回数据
            callback.onResult(0, message, prompt);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
