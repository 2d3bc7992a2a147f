/*
 * Turns the raw reply of the textbook request into Textbook beans for the caller's callback.
 */
package com.renlavan.buslogic.baseinfo;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.Textbook;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class TextbookCallback implements ResultCallback {
    final BaseInfoClient owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    TextbookCallback(BaseInfoClient owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestId, int errcode, String errmsg, String result) {
        // A nonzero error code or a null body skips parsing and passes code -1 with the raw string
        // to the caller.
        if (errcode != 0 || result == null) {
            callback.onResult(-1, errmsg, result);
            return;
        }

        List<Textbook> textbooks;

        // Parses the "LIST" field of the reply object into Textbook beans; code 0 with that list
        // marks success.
        textbooks = JSON.parseArray(JSON.parseObject(result).getString("LIST"), Textbook.class);
        callback.onResult(0, errmsg, textbooks);
    }

}
