/*
 * Runs, off the caller's thread, the server request that deletes the session chosen in the
 * fragment, for the current user. SessionDeleteCallback handles the reply.
 */
package com.renlavan.ui.chat;

import com.renlavan.data.net.BaseApi;

/**
 * Asks the server to delete the selected session, using sessionType and targetId from the
 * fragment.
 */
class SessionDeleteTask implements Runnable{

	final SessionListFragment fragment;

	SessionDeleteTask(SessionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// 删除人和群聊 消息列表
		fragment.chatService.deleteSession(BaseApi
				.getUserId(), fragment.sessionType, fragment.targetId,
				new SessionDeleteCallback(this));


	}
}
