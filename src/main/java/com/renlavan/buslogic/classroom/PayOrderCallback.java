/*
 * Parses a payment reply into a PayInfo for the listener; a non-zero code or null data reports -1
 * with the raw data.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.PayInfo;
import com.renlavan.data.net.ResultCallback;

class PayOrderCallback implements ResultCallback {
    PayOrderCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        // Only this branch passes a PayInfo, and both failure paths pass the original string.
        if (data != null) {
            JSON.parseObject(data);
            PayInfo payInfo = JSON.parseObject(data, PayInfo.class);
            listener.onResult(0, info, payInfo);
            return;
        }
        listener.onResult(-1, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
