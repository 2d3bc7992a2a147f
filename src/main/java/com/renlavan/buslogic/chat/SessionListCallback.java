/*
 * Turns a session-list reply into Sessions objects, fills each with a display avatar and name from
 * local tables, and acts on its offline message count before handing the whole list to the
 * listener. On success it first binds the owner's DAOs and chat manager, so later callbacks that
 * read those owner fields find them set. The name lookup uses the course table for group sessions,
 * and the friend table then the consult table for the rest. A session with more than one offline
 * message triggers owner.loadMessages, whose reply SessionMessagesCallback handles. A single
 * offline message is rebuilt locally from the session, delivered to the chat manager and marked
 * read.
 */
package com.renlavan.buslogic.chat;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.ConsultInfo;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.data.db.ChatMessageDao2;
import com.renlavan.data.db.ConsultDao;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.GroupChatMessageDao2;
import com.renlavan.data.db.LastMessageDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

/** 获取会话列表回调 */
class SessionListCallback implements ResultCallback {
	SessionListCallback(ChatApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
		// Any non-zero code ends here with -1, so no DAO is bound and no session is processed.
		if (code != 0) {
			if (listener != null) {
				listener.onResult(-1, info, data);
			}
			return;
		}

		com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
		String sessionStr = obj.getString("SESSIONLIST");
		List<Sessions> list = JSON.parseArray(sessionStr, Sessions.class);

		// These assignments overwrite the owner fields on every successful reply;
		// SessionMessagesCallback later calls owner.chatManager directly.
		owner.friendDao = DatabaseManager.getDao(FriendDao2.class, TableId.ID_FRIENDS_DBM);
		owner.courseDao = DatabaseManager.getDao(CourseDao.class, TableId.ID_GROUP_SHUJ);
		owner.sessionDao = DatabaseManager.getDao(LastMessageDao2.class, TableId.ID_LASTMESSAGE_DBM);
		owner.messageDao = DatabaseManager.getDao(ChatMessageDao2.class, TableId.ID_CHATMESSAGE_DBM);
		owner.groupDao = DatabaseManager.getDao(GroupChatMessageDao2.class, TableId.ID_GROUPCHATMESSAGE_DBM);
		owner.chatManager = ChatManager.getInstance();

		ChatApi.consultDao = DatabaseManager.getDao(ConsultDao.class, TableId.ID_CONSULT);
		// chatKey and chatSecret are shared fields on owner; they are cleared for each session, so a
		// session with no match in any table gets no avatar or name.
		for (int i = 0; i < list.size(); i++) {
			Sessions sessions = list.get(i);
			owner.chatKey = null;
			owner.chatSecret = null;
			// Session type 1 is treated as a group, and every other value, including 0, goes
			// through the user lookups.
			if (sessions.getSessiontype() == 1) {
				Mycourse chat_group = owner.courseDao.findById(sessions.getGroupid());
				if (chat_group != null) {
					owner.chatKey = chat_group.getThumb_url();
					owner.chatSecret = chat_group.getRoom_name();
				}
			} else {
				FriendInfo chat_user = owner.friendDao.findById(sessions.getUserId());
				if (chat_user != null) {
					owner.chatKey = chat_user.getHead_url();
					owner.chatSecret = chat_user.getUser_name();
				} else {
					ConsultInfo chat = ChatApi.consultDao.findConsult(sessions.getUserId());
					if (chat != null) {
						owner.chatKey = chat.getHeadPortrait();
						owner.chatSecret = chat.getUserName();
					}
				}
			}
			sessions.setHeadPortrait(owner.chatKey);
			sessions.setUserName(owner.chatSecret);
			// A session from the current user skips offline message handling for that session only.
			if (sessions.getUserId() == BaseApi.getUserId()) {
				continue;
			}
			int offlinecount = sessions.getOfflinecount();
			// Example: offlinecount 3 and msgId 40 request 3 messages starting from id 41 for this
			// peer.
			if (offlinecount > 1) {
				int peerId = 0;
				int sessionType = sessions.getSessiontype();
				// A session type other than 0 or 1 leaves peerId at 0.
				if (sessionType == 0) {
					peerId = sessions.getUserId();
				} else if (sessionType == 1) {
					peerId = sessions.getGroupid();
				}
				owner.loadMessages(BaseApi.getUserId(), sessions.getSessiontype(), peerId, 1,
						sessions.getMsgId() + 1, sessions.getOfflinecount(),
						listener);
			} else if (offlinecount == 1) {
				// The one offline message is built from the session's own content, time, id and
				// type rather than fetched from the server.
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.setContent(sessions.getContent());
				chatMessage.setCreateDate(sessions.getCreateTime());
				chatMessage.setDirecTion(2);
				chatMessage.setIsread(2);
				chatMessage.setMessageID(sessions.getMsgId());
				chatMessage.setMsgtype(sessions.getMsgType());
				chatMessage.setSourceUid(sessions.getUserId());
				int sourceId = 0;
				int destId = 0;
				// For a type other than 0 or 1, the destination, chat type and display fields stay
				// unset, and sourceId and destId stay 0.
				if (sessions.getSessiontype() == 0) {
					chatMessage.setDestUid(BaseApi.getUserId());
					chatMessage.setChatType(0);
					chatMessage.setHeadportrait(owner.chatKey);
					chatMessage.setUserName(owner.chatSecret);
					sourceId = BaseApi.getUserId();
					destId = sessions.getUserId();
				} else if (sessions.getSessiontype() == 1) {
					chatMessage.setDestUid(sessions.getGroupid());
					chatMessage.setChatType(1);
					chatMessage.setHeadportrait(owner.chatKey);
					chatMessage.setUserName(owner.chatSecret);
					destId = sessions.getGroupid();
					sourceId = BaseApi.getUserId();
				}
				if (owner.chatManager != null) {
					owner.chatManager.onMessageReceived(chatMessage);
				}
				// sourceId is the current user in both branches, and destId is the peer user id or
				// the group id.
				owner.markSessionRead(sourceId, sessions.getSessiontype(), destId, listener);
			}
		}
		// The listener gets the full list, including sessions that skipped offline handling, each
		// with its avatar and name set.
		if (listener != null) {
			listener.onResult(0, info, list);
		}
	}

	final ChatApi owner;
	private final com.renlavan.buslogic.callback.ResultCallback listener;
}
