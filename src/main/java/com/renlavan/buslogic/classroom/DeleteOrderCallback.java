/*
 * Relays an order-deletion reply, reporting -1 with the server data on a non-zero code and 0 with
 * a fixed success message otherwise, so the reply body is not passed on after a success.
 */
package com.renlavan.buslogic.classroom;

import com.renlavan.data.net.ResultCallback;

class DeleteOrderCallback implements ResultCallback {
    DeleteOrderCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }
        listener.onResult(0, info, "删除订单成功");
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
