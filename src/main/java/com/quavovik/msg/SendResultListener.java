/*
 * One method per sent message, carrying result, id, target type and timestamp.
 */
package com.quavovik.msg;

/**
 * Result of one sent chat message, handed on from SendMsgListener.
 */
public interface SendResultListener {

	void onSent(int result, int chatId, int destType, long timestamp);
}
