/*
 * Turns a page of offline chat messages into ChatMessage objects and passes each to the owner's
 * chat manager, marking the session read once per entry. The chat type and the target and user ids
 * come from the constructor. The avatar and name come from whatever owner.chatKey and chatSecret
 * hold when the reply is handled.
 */
package com.renlavan.buslogic.chat;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.ChatMsg;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

/** 离线消息加载 */
class SessionMessagesCallback implements ResultCallback {
	/**
	 * chatType 0 addresses messages to the current user and 1 to targetId as a group; userId is
	 * the source id passed to markSessionRead.
	 */
	SessionMessagesCallback(ChatApi owner, com.renlavan.buslogic.callback.ResultCallback listener,
			int chatType, int targetId, int userId) {
		this.owner = owner;
		this.listener = listener;
		this.chatType = chatType;
		this.targetId = targetId;
		this.userId = userId;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
		if (code != 0) {
			if (listener != null) {
				listener.onResult(-1, info, data);
			}
			return;
		}
		com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
		String sessionStr = obj.getString("CHATLIST");
		List<ChatMsg> list = JSON.parseArray(sessionStr, ChatMsg.class);
		// The loop runs when the list has at least one entry; the listener gets the list
		// either way.
		if (list != null && list.size() > 0) {
			// Walks the list from its last entry to its first, so messages reach the chat manager
			// in reverse list order.
			for (int i = list.size() - 1; i >= 0; i--) {
				ChatMsg chatMsg = list.get(i);
				ChatMessage chatMessage = new ChatMessage();
				// Message types above 60 are not delivered to the chat manager, but the session is
				// still marked read for them.
				if (!(chatMsg.getMsgType() > 60)) {
					chatMessage.setMsgtype(chatMsg.getMsgType());
					chatMessage.setContent(chatMsg.getContent());
					chatMessage.setCreateDate(chatMsg.getCreateTime());
					chatMessage.setDirecTion(2);
					chatMessage.setIsread(2);
					chatMessage.setMessageID(chatMsg.getMsgId());
					chatMessage.setSourceUid(chatMsg.getSrcid());
					// A chatType other than 0 or 1 leaves the destination, chat type, avatar and
					// name unset.
					if (chatType == 0) {
						chatMessage.setDestUid(BaseApi.getUserId());
						chatMessage.setChatType(0);
						chatMessage.setHeadportrait(owner.chatKey);
						chatMessage.setUserName(owner.chatSecret);
					} else if (chatType == 1) {
						chatMessage.setDestUid(targetId);
						chatMessage.setChatType(1);
						chatMessage.setHeadportrait(owner.chatKey);
						chatMessage.setUserName(owner.chatSecret);
					}
					owner.chatManager.onMessageReceived(chatMessage);
				} else {
					// the content is parsed, but its fields are not used
					com.alibaba.fastjson.JSONObject obj2 = com.alibaba.fastjson.JSONObject.parseObject(chatMsg.getContent());
					obj2.getIntValue("uid");
					obj2.getString("rname");
					obj2.getIntValue("roomid");
				}
				// Runs once per list entry, so a list of 5 messages issues 5 mark-read calls with
				// the same arguments.
				owner.markSessionRead(userId, chatType,
						targetId, listener);
			}
		}
		if (listener != null) {
			listener.onResult(0, info, list);
		}
	}

	final ChatApi owner;
	private final com.renlavan.buslogic.callback.ResultCallback listener;
	private final int chatType, targetId, userId;
}
