/*
 * Turns the reply of the background-image request into DownBitmapInfo beans for the caller's
 * callback.
 */
package com.renlavan.buslogic.userclass;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.DownBitmapInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class BackgroundImageCallback implements ResultCallback {
    final UserClassClient owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    BackgroundImageCallback(UserClassClient owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestId, int errcode, String errmsg, String result) {
        // A nonzero error code or a null body skips parsing and sends code -1 with the raw string.
        if (errcode != 0 || result == null) {
            callback.onResult(-1, errmsg, result);
            return;
        }

        List<DownBitmapInfo> images;

        // The images come from the "bgImgList" field, not "LIST" as in the base-info replies, and
        // are reported with code 0.
        images = JSON.parseArray(JSON.parseObject(result).getString("bgImgList"), DownBitmapInfo.class);
        callback.onResult(0, errmsg, images);
    }

}
