/*
 * Sends text chat messages through the native MsgJNI layer and routes the native send result back
 * to a caller-supplied SendResultListener. Constructing an instance registers it with
 * JNICallbackService as the send listener, and getInstance creates the shared instance on first
 * use. sendTextMessage stores the listener before the native call, and onSendMsgResponse forwards
 * each response to the listener stored most recently.
 */
package com.renlavan.buslogic.chat2;

import com.quavovik.msg.JNICallbackService;
import com.quavovik.msg.MsgJNI;
import com.quavovik.msg.SendMsgListener;
import com.quavovik.msg.SendResultListener;

public class ChatMessageSender implements SendMsgListener {

	private static ChatMessageSender instance;
	/**
	 * Holds one listener at a time, and each sendTextMessage call replaces it.
	 */
	private SendResultListener listener;

	public ChatMessageSender() {
		JNICallbackService.setISendMsgListener(this);
	}

	public static ChatMessageSender getInstance() {
		if (instance == null) {
			instance = new ChatMessageSender();
		}
		return instance;
	}

	@Override
	public void onSendMsgResponse(int sendMsgType, int sendMsgStatus, int sendErrno, long msgid) {
		// A response that arrives before any send has stored a listener is logged and dropped.
		if (listener == null) {
			System.out.println("-------listener is null-------");
			return;
		}
		listener.onSent(sendMsgType, sendMsgStatus, sendErrno, msgid);

	}

	/**
	 * 发送消息
	 *
	 * @param senderId 发送方id
	 * @param receiverId 接收方id
	 * @param msgType 消息类型(自定义)
	 * @param content 消息内容
	 * @param srcType 来源类型(不传给底层)
	 * @param periodNum 课节号
	 *
	 */
	public void sendTextMessage(SendResultListener listener, int senderId, int receiverId, int timeStampType, int msgType, String content,
			int srcType, int periodNum, int timeStampLen, int timeStamp) {
		this.listener = listener;
		MsgJNI.sendTextMessage(senderId, receiverId, timeStampType, msgType, content, periodNum, timeStampLen,
				timeStamp);
		System.out.println("-------congtent-------" + content);
		System.out.println("-------csgType-------" + msgType);

	}
}
