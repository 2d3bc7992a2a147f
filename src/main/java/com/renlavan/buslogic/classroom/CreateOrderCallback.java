/*
 * Relays an order-creation reply: -1 with the server info and data on a non-zero code, otherwise 0
 * with the raw data string left unparsed.
 */
package com.renlavan.buslogic.classroom;

import com.renlavan.data.net.ResultCallback;

class CreateOrderCallback implements ResultCallback {
    CreateOrderCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        // The listener gets the reply body as a plain string and must parse any order details
        // itself.
        listener.onResult(0, info, data);
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
