/*
 * Counts down a send timeout. Each message with what 0 lowers the adapter's remainingTimeout by
 * retryInterval. Once the remaining time is at or below retryInterval, the message gets status 2
 * and its status icon is rebound. Otherwise an identical message, carrying the same holder and
 * message in a Bundle, is reposted after retryInterval. Starting from 15000 with a step of 1000,
 * the 14th tick reaches 1000 and marks the send as failed.
 */
package com.renlavan.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renlavan.buslogic.bean.ChatMessage;

class SendTimeoutHandler extends Handler {
    final ChatMessageAdapter adapter;

    SendTimeoutHandler(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        ChatItemViewHolder holder = (ChatItemViewHolder) b
                .getSerializable("holder");
        ChatMessage mess = (ChatMessage) b
                .getSerializable("mess");
        switch (msg.what) {
            case 0:
                adapter.remainingTimeout -= adapter.retryInterval;
                // Breaking here stops the chain, because no further message is posted.
                if (adapter.remainingTimeout <= adapter.retryInterval) {
                    mess.setStatus(2);
                    adapter.bindStatus(holder, mess);
                    break;
                }

                Message message = adapter.handler.obtainMessage(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("holder", holder);
                bundle.putSerializable("mess",
                        mess);
                message.setData(bundle);
                adapter.handler.sendMessageDelayed(message, adapter.retryInterval);
                break;
        }
    }
}
