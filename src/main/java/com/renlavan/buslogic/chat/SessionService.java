/*
 * Declares the session operations: listing a user's sessions and deleting one by session type and
 * destination id.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.buslogic.callback.ResultCallback;

public interface SessionService {
	/** 获取会话列表 */
	void listSessions(int userId, ResultCallback listener);
	/** 删除会话 */
	void deleteSession(int userId, int sessionType, int dstId, ResultCallback listener);
}
