/*
 * Parses each message's obj as JSON text and calls the matching listener method on the handler's
 * looper thread. With no listener set, messages are dropped before any parsing.
 */
package com.quavovik.msg;

import android.os.Handler;
import android.os.Message;

import com.renlavan.buslogic.bean.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order (chat channel) messages from native: chat login (3), a received text message (22) and the
 * result of a sent one (59), each as a JSON object in obj; unknown codes are ignored.
 */
public class OrderHandler extends Handler {

	private RecvListener listener;

	public void setListener(RecvListener listener) {
		this.listener = listener;
	}

	public void handleMessage(Message msg) {
		if (listener == null) {
			return;
		}
		try {
			// obj must be a String; anything else throws ClassCastException, which the
			// JSONException catch does not handle.
			JSONObject json = new JSONObject((String) msg.obj);
			switch (msg.what) {
			case JNICallBack.LOGIN_CHAT:
				// result is required, detail optional.
				listener.onLoginChatSvrResult(json.getInt("result"), json.optString("detail"));
				break;
			case JNICallBack.TEXT_MSG:
				ChatMessage message = new ChatMessage();
				// Every getInt, getString and getLong field here is required: one missing throws,
				// and the message is dropped with no callback; only userName may be absent.
				message.setMessageID(json.getInt("msgId"));
				message.setSourceUid(json.getInt("srcId"));
				message.setSrctype(json.getInt("srcType"));
				message.setDestUid(json.getInt("dstId"));
				message.setDestType(json.getInt("dstType"));
				message.setChatType(json.getInt("chatType"));
				message.setMsgtype(json.getInt("msgType"));
				message.setContent(json.getString("content"));
				message.setFileSize(json.getInt("fileSize"));
				message.setTimeLen(json.getInt("timeLen"));
				message.setUserName(json.optString("userName"));
				// seconds from native, milliseconds here
				message.setCreateDate(json.getLong("time") * 1000l);
				listener.onRecvTextMsg(message);
				break;
			case JNICallBack.SEND_RESPONSE:
				listener.onSendMsgResponse(json.getInt("result"), json.getInt("msgId"),
						json.getInt("dstType"), json.getLong("time"));
				break;
			}
		} catch (JSONException e) {
			// A parse error is only printed; the listener hears nothing of it.
			e.printStackTrace();
		}
	}
}
