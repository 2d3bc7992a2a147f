/*
 * Relays a delete-session reply to an optional listener: a non-zero code reports -1 with the
 * server info and data, and zero reports 0 with a fixed success message.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.data.net.ResultCallback;

class DeleteSessionCallback implements ResultCallback {
	DeleteSessionCallback(ChatApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
		// The listener may be null here, and every listener call is skipped in that case.
		if (code != 0) {
			if (listener != null) {
				listener.onResult(-1, info, data);
			}
			return;
		}
		if (listener != null) {
            listener.onResult(0, info, "删除会话成功");
        }
	}

    final ChatApi owner;
	private final com.renlavan.buslogic.callback.ResultCallback listener;
}
