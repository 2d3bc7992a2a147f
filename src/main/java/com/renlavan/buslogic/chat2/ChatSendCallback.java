/*
 * Reports whether sending a ChatMessage succeeded and passes that message back.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.bean.ChatMessage;

public interface ChatSendCallback {
    void onSendResult(boolean success, ChatMessage msg);
}
