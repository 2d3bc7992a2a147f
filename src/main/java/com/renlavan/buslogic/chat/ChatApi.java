/*
 * Wraps the chat session endpoints under the /chat base path. Each method packs its arguments into
 * MapParams and posts them as JSON with a numeric command code through BaseApi.postJson. The reply
 * goes to a callback object built with this instance and, except in markSessionRead, the caller's
 * ResultCallback. getInstance creates one shared instance on first use and returns it as a
 * SessionService.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.db.ChatMessageDao;
import com.renlavan.data.db.ConsultDao;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.GroupChatMessageDao;
import com.renlavan.data.db.LastMessageDao;
import com.renlavan.data.db.MycourseDao;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;
import com.renlavan.buslogic.chat2.ChatListener;

public class ChatApi extends BaseApi implements SessionService {
	private static ChatApi instance = null;
	static ConsultDao consultDao;
	ChatMessageDao messageDao;
	GroupChatMessageDao groupDao;
	FriendDao friendDao;
	MycourseDao courseDao;
	ChatListener chatManager;
	LastMessageDao sessionDao;

	String chatKey, chatSecret;

	protected ChatApi() {
		super("/chat");
	}

	/**
	 * The first call creates the instance, and later calls return the same one.
	 */
	public static SessionService getInstance() {
		if (instance == null) {
			instance = new ChatApi();
		}
		return instance;
	}

	/***
	 * 获取session内的消息(单人/群组)
	 * @param userId 当前用户ID
	 * @param sessiontype 消息类型[0:单聊;1:群聊]
	 * @param dstUid sessiontype=单聊,值为单聊对方ID;sessiontype=群聊,值为群聊ID
	 * @param direc 每页条数
	 * @param callback 回调
	 */

	public void loadMessages(int userId, int sessiontype, int dstUid,
			int inorder,
			int msgId, int direc, ResultCallback callback) {
		Params params = new MapParams();
		params.putInt("userId", userId);
		params.putInt("sessionType", sessiontype);//0 单聊 1群聊
		params.putInt("dstId", dstUid);
		params.putInt("inorder", inorder);
		params.putInt("msgId", msgId);
		// pageNum is fixed at 1, so the request changes only through msgId, inorder and the page
		// size taken from direc.
		params.putInt("pageNum", 1);// 传固定值
		params.putInt("pageSize", direc);
		postJson(120003, params,
				new SessionMessagesCallback(this, callback, sessiontype, dstUid, userId));
	}

	@Override
	public void deleteSession(int userId, int sessionType, int dstId, ResultCallback callback) {
		Params params = new MapParams();
		params.putInt("userId", userId);
		params.putInt("sessionType", sessionType);//0 单聊 1群聊
		params.putInt("dstId", dstId);
		postJson(120002, params, new DeleteSessionCallback(this, callback));
	}

	@Override
	public void listSessions(int userId, ResultCallback callback) {
		Params params = new MapParams();
		params.putInt("userId", userId);
		postJson(120001, params, new SessionListCallback(this, callback));
	}

	public void markSessionRead(int userId, int sessionType, int dstId,
			ResultCallback callback) {
		Params params = new MapParams();
		params.putInt("userId", userId);
		params.putInt("sessionType", sessionType);//0 单聊 1群聊
		params.putInt("dstId", dstId);
		// The caller's callback is not passed on; the reply goes to a NoOpCallback.
		postJson(120004, params, new NoOpCallback(this));
	}
}
