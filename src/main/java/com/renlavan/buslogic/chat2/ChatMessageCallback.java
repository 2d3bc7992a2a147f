/*
 * Single-method callback that hands one ChatMessage to its receiver.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.bean.ChatMessage;

public interface ChatMessageCallback {
    void onMessage(ChatMessage msg);
}
