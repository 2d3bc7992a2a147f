/*
 * Relays a publish reply: -1 with the server info and data on a non-zero code, otherwise 0 with a
 * fixed success message, so the reply body is not passed on after a success.
 */
package com.renlavan.buslogic.evaluate;

import com.renlavan.data.net.ResultCallback;

class PublishEvaluateCallback implements ResultCallback {
	PublishEvaluateCallback(EvaluateApi hostInalance, com.renlavan.buslogic.callback.ResultCallback resultCallback) {
		this.owner = hostInalance;
		this.listener = resultCallback;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        listener.onResult(0, info, "发布评价成功");
	}
    private final com.renlavan.buslogic.callback.ResultCallback listener;
	final EvaluateApi owner;
}
