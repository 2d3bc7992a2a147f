/*
 * Turns the raw reply of the chapter request into Chapter beans for the caller's callback.
 */
package com.renlavan.buslogic.baseinfo;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.Chapter;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class ChapterCallback implements ResultCallback {
    final BaseInfoClient owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    ChapterCallback(BaseInfoClient owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestId, int errcode, String errmsg, String result) {
        // A nonzero error code or a null body skips parsing and passes code -1 with the raw
        // string, so the caller gets no list in that case.
        if (errcode != 0 || result == null) {
            callback.onResult(-1, errmsg, result);
            return;
        }

        List<Chapter> chapters;

        // Reads the "LIST" field of the reply object as text and parses it into Chapter beans,
        // which are reported with code 0.
        chapters = JSON.parseArray(JSON.parseObject(result).getString("LIST"), Chapter.class);
        callback.onResult(0, errmsg, chapters);
    }

}
