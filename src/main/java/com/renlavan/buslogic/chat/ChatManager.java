/*
 * Coordinates chat traffic: incoming messages and session summaries are stored through the DAOs,
 * and outgoing ones go through ChatMessageSender. Text is sent directly with a TextSendCallback.
 * Images, videos and audio go through ChatUploadTask, whose upload listeners send the returned
 * URL. Every send callback ends in notifySendResult, which saves the message only on success.
 * onError sets the chatType and userId state, which decides which table a message is saved to and
 * whether an incoming message counts as read.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.ConsultInfo;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.buslogic.chat2.ChatCompleteCallback;
import com.renlavan.buslogic.chat2.ChatListener;
import com.renlavan.buslogic.chat2.ChatMarker;
import com.renlavan.buslogic.chat2.ChatMessageCallback;
import com.renlavan.buslogic.chat2.ChatMessageSender;
import com.renlavan.buslogic.chat2.ChatSendCallback;
import com.renlavan.buslogic.util.MediaUtils;
import com.renlavan.data.db.ChatMessageDao;
import com.renlavan.data.db.ConsultDao;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.GroupChatMessageDao;
import com.renlavan.data.db.LastMessageDao;
import com.renlavan.data.db.MycourseDao;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;

public class ChatManager implements ChatListener {

	private static ChatListener instance = null;
	private ChatMessageCallback messageCallback;
	private ChatCompleteCallback completeCallback;
	private static ChatMessageDao messageDao;
	private static MycourseDao courseDao;
	private static ConsultDao consultDao;
	private static FriendDao friendDao;
	private static GroupChatMessageDao groupChatMessageDao;
	private static LastMessageDao lastMessageDao;
	private static MycourseDao mycourseDao;
	private String errorMsg;
	/**
	 * Starts at -1 and is replaced by onError. It is compared with message source and destination
	 * ids to decide whether an incoming message is read.
	 */
	private int userId = -1;
	int chatType;// 页面的类型
	private int pending = 0;
	private ChatMarker marker;

	ChatMessageSender sender;

	private ChatManager() {
		sender = ChatMessageSender.getInstance();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. The DAO lookups below
	 * run on every call, not only the first, so each call reloads the static DAO fields.
	 */
	public synchronized static ChatListener getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		messageDao = DatabaseManager.getDao(ChatMessageDao.class,
				ChatMessageDao.table);
		friendDao = DatabaseManager.getDao(FriendDao.class, FriendDao.table);
		groupChatMessageDao = DatabaseManager.getDao(
				GroupChatMessageDao.class, GroupChatMessageDao.table);
		lastMessageDao = DatabaseManager.getDao(LastMessageDao.class,
				LastMessageDao.table);
		mycourseDao = DatabaseManager.getDao(MycourseDao.class,
				TableId.ID_GROUP_SHUJ);
		courseDao = DatabaseManager.getDao(CourseDao.class,
				TableId.ID_GROUP_SHUJ);
		consultDao = DatabaseManager.getDao(ConsultDao.class,
				TableId.ID_CONSULT);
		return instance;
	}

	/**
	 * @param success
	 *            消息发送是否成功.
	 * @param message
	 *            刚刚发送的message.
	 */
	final void notifySendResult(boolean success, ChatMessage message, ChatSendCallback sendCallback) {
		System.out
				.println("!!!!!!!!!!!!!" + (success ? "发送成功" : "发送失败")
						+ ",msg:" + message.getContent());
		System.out.println("----------------发送后" + message.getCreateDate());
		
		// sendCallback is the one passed to the sendMessage call of this message. On failure the
		// callback gets null instead of the message.
		if (sendCallback != null) {
			sendCallback.onSendResult(success, success ? message : null);
		}
		System.out.println(">>>>>>>>>>>>>>saveAndNotify");
		// Only successful sends are written to the store here; a failed message is not saved again
		// by this method.
		if (success) {
			saveMessage(message);
		}
	}

	/**
	 * Sends the content with its length, file size and duration. The TextSendCallback built here
	 * copies the current sendCallback field.
	 */
	private void sendTextMessage(ChatMessage message) {
		sender.sendTextMessage(new TextSendCallback(this, message),
				message.getDestUid(), message.getDestType(), chatType,
				message.getMsgtype(), message.getContent(),
				message.getContent().length(), message.getFileSize(),
				message.getTimeLen(), 1);
	}

	/** 发送结果回调 */
	ChatSendCallback sendCallback;

	/**
	 * Stores the arguments as page state: desttype becomes chatType, reason becomes userId, and
	 * errorMsg is kept. onMessageReceived and sendMessage read chatType and userId.
	 */
	@Override
	public void onError(int reason, int desttype, String errorMsg) {
		this.chatType = desttype;
		this.userId = reason;
		this.errorMsg = errorMsg;
	}

	@Override
	public void onMessageReceived(ChatMessage message) {
		// Messages whose sender id equals BaseApi.getUserId() are dropped without being stored.
		if (message.getSourceUid() == BaseApi.getUserId()) {
			return;
		}
		if (messageDao == null) {
			return;
		}
		// A message with null content is ignored entirely: no insert, no session row and no
		// callback.
		if (message.getContent() != null) {
			if (message.getMsgtype() == 1 || message.getMsgtype() == 2) {
				message.setThumb(MediaUtils.getThumb(message.getContent()));
			}
			message.setDirecTion(11);

			// 插入到最后一条消息
			Sessions sessions = new Sessions();
			sessions.setUerType(message.getSrctype());

			sessions.setMsgId(message.getMessageID());
			sessions.setMsgType(message.getMsgtype());
			sessions.setContent(message.getContent());
			sessions.setCreateTime(message.getCreateDate());
			sessions.setUserName(message.getUserName());
			sessions.setSessiontype(message.getChatType());

			// Both lookups run for every message; friend is used only for one-to-one chats (chat
			// type 0) and course only for group chats (chat type 1).
			FriendInfo friend = friendDao.findById(message.getSourceUid());
			Mycourse course = mycourseDao.findById(message.getDestUid());
			// Read case: the sender is the current user id, or the message targets the current id
			// with the same destination type as the open page. E.g. with userId 7 and chatType 1,
			// a message to 7 with destType 1 is marked read and delivered to messageCallback.
			if (message.getSourceUid() == userId || (message.getDestUid() == userId && message.getDestType() == chatType)) {
				message.setIsread(1);
				if (message.getChatType() == 0) {
					// Name and avatar come from the friend record. If there is none, the consult
					// record for the sender is used; if that is also missing, the name stays the
					// one copied from the message.
					if (friend != null) {
						sessions.setHeadPortrait(friend.getHead_url());
						sessions.setUserName(friend.getUser_name());
					} else {
						ConsultInfo consultInfo = consultDao
								.findConsult(message.getSourceUid());// 收到客服的消息
						if (consultInfo != null) {
							sessions.setHeadPortrait(consultInfo
									.getHeadPortrait());
							sessions.setUserName(consultInfo.getUserName());
						}
					}
					sessions.setUserId(message.getSourceUid());
					sessions.setGroupid(0);
					// An insert result of 88 returns here, so no session row is written and the
					// message callback is not fired.
					if (messageDao.insert(message) == 88) {
						return;
					}
				} else if (message.getChatType() == 1) {
					if (course != null) {
						sessions.setUserName(course.getRoom_name());
						sessions.setHeadPortrait(course.getThumb_url());
					}
					sessions.setUserId(message.getSourceUid());
					sessions.setGroupid(message.getDestUid());
					if (groupChatMessageDao.insert(message) == 88) {
						return;
					}
				}
				lastMessageDao.insert(sessions);

				if (messageCallback != null) {
					System.out.println("msg" + message.getTimeLen());
					messageCallback.onMessage(message);
				}
			} else {
				message.setIsread(2);
				if (message.getChatType() == 0) {
					if (friend != null) {
						sessions.setHeadPortrait(friend.getHead_url());
						sessions.setUserName(friend.getUser_name());
					} else {
						ConsultInfo consultInfo = consultDao
								.findConsult(message.getSourceUid());// 收到客服的消息
						if (consultInfo != null) {
							sessions.setHeadPortrait(consultInfo
									.getHeadPortrait());
							sessions.setUserName(consultInfo.getUserName());
						}
					}
					sessions.setUserId(message.getSourceUid());
					sessions.setGroupid(0);
					messageDao.insert(message);
					lastMessageDao.insert(sessions);

					if (completeCallback != null) {
						System.out.println("---------调用");
						completeCallback.onComplete();
					}
				} else if (message.getChatType() == 1) {
					if (course != null) {
						sessions.setUserName(course.getRoom_name());
						sessions.setHeadPortrait(course.getThumb_url());
					}
					
					sessions.setUserId(message.getSourceUid());
					sessions.setGroupid(message.getDestUid());
					
					groupChatMessageDao.insert(message);
					lastMessageDao.insert(sessions);
					// For group messages, the completion callback fires only when the group is
					// found in the course table.
					if (course != null) {
						if (completeCallback != null) {
							System.out.println("---------调用");
							completeCallback.onComplete();
						}
					}
				}
				System.out.println("---jjjjiii");
			}

		}

	}

	@Override
	public void sendMessage(final ChatMessage message, final boolean isSave,
			ChatSendCallback sendCallback) {
		System.out.println("-------qqqqq");
		if (!isSave) {// 如果消息未保存
			saveMessage(message);
		}
		FriendInfo friend = friendDao.findById(message.getDestUid());
		Mycourse course = mycourseDao.findById(message.getDestUid());
		// Builds the session summary row for the conversation list before the send starts, so the
		// row is written whatever the send outcome.
		Sessions sts = new Sessions();
		sts.setUserId(message.getDestUid());
		sts.setUerType(message.getDestType());
		sts.setMsgId(message.getMessageID());
		sts.setMsgType(message.getMsgtype());

		sts.setContent(message.getContent());
		sts.setUserName(message.getUserName());
		sts.setCreateTime(System.currentTimeMillis());
		sts.setSessiontype(chatType);
		// On one-to-one pages, userId replaces the destination id set above; on group pages,
		// userId becomes the group id.
		if (chatType == 0) {
			sts.setUserId(userId);
		} else if (chatType == 1) {
			if (course != null)
				sts.setUserName(course.getRoom_name());
			sts.setGroupid(userId);
		}

		// Type values above 49 take name, avatar and sex from the consult record. The friend
		// lookup below runs after this and wins when both records exist.
		if (message.getMsgtype() > 49) {// 接受者的名字和头像使用客服的
			ConsultInfo consult = consultDao.findConsult(message.getDestUid());// 客服信息
			if (consult != null) {
				sts.setUserName(consult.getUserName());
				sts.setHeadPortrait(consult.getHeadPortrait());
				sts.setSex(consult.getSex());
			}
		}

		if (friend != null) {
			sts.setUserName(friend.getUser_name());
			sts.setHeadPortrait(friend.getHead_url());
			sts.setSex(friend.getSex());
		}
		System.out.println("ss" + sts.getContent());
		lastMessageDao.insert(sts);
		// The callback must be set before sending, because the send and upload callbacks take it
		// from this field when they are made.
		this.sendCallback = sendCallback;

		// 若消息类型为文本类型
		if (message.getMsgtype() == ChatMessage.MSG_TYPE_TEXT) {
			// Text goes out at once. Image, video and audio first need a file check and an upload.
			// Any other type gets only the session row.
			sendTextMessage(message);
		} else if (message.getMsgtype() == ChatMessage.MSG_TYPE_IMAGE
				|| message.getMsgtype() == ChatMessage.MSG_TYPE_VIDEO
				|| message.getMsgtype() == ChatMessage.MSG_TYPE_AUDIO) {
			// If storage is not available, the send reports failure immediately and no upload task
			// starts.
			if (MediaUtils.isStorageAvailable() == false) {
				sendCallback.onSendResult(false, null);
				return;
			}
			// The task copies this.sendCallback in its constructor, so a later sendMessage call
			// does not change the callback it reports to.
			new ChatUploadTask(this).execute(message);
		}
	}

	@Override
	public void setMessageCallback(ChatMessageCallback callback) {
		messageCallback = callback;
	}

	@Override
	public void setCompleteCallback(ChatCompleteCallback completeCallback) {
		this.completeCallback = completeCallback;
	}

	@Override
	public void setMarkerListener(ChatMarker marker) {
		this.marker = marker;
	}

	@Override
	public long saveMessage(ChatMessage message) {
		long id = -1;
		if (message == null) {
			return -1;
		}
		// chatType 0 uses the one-to-one table, looked up by message id. Any other value uses the
		// group table with its own exists check.
		if (chatType == 0) {
			boolean bool = messageDao.hasMessage(message.getId());
			// The update path returns the message's existing id; the insert path returns whatever
			// the DAO's insert returns.
			if (bool) {
				messageDao.update(message);
				id = message.getId();
			} else {
				id = messageDao.insert(message);
			}
		} else {
			boolean bool = groupChatMessageDao.exists(message);
			if (bool) {
				groupChatMessageDao.update(message);
				id = message.getId();
			} else {
				id = groupChatMessageDao.insert(message);
			}
		}
		return id;
	}

}
