package com.renlavan.buslogic.chat;

import com.renlavan.buslogic.callback.ResultCallback;

/**
 * Session operations; results come back through the given listener.
 */
public interface SessionService {
	/** 删除会话 */
	void deleteSession(int sessionId, ResultCallback listener);
	/** 获取消息列表 */
	void fetchSessionMessages(int chatType, int targetId,int currentPage, ResultCallback listener);
}
