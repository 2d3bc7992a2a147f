/*
 * Contract for a chat endpoint. It reports errors and incoming messages, sends messages
 * (optionally saving them) with a result callback, saves messages, and takes marker, message and
 * completion callbacks through setters.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.bean.ChatMessage;

public interface ChatListener {
    void onError(int type, int error, String message);

    void onMessageReceived(ChatMessage msg);

    /**
     * 发送消息
     *
     * @param msg      待发送的消息
     */
    void sendMessage(ChatMessage msg, boolean needSave, ChatSendCallback callback);

    long saveMessage(ChatMessage msg);

    void setMarkerListener(ChatMarker listener);

    void setMessageCallback(ChatMessageCallback callback);

    void setCompleteCallback(ChatCompleteCallback callback);
}
