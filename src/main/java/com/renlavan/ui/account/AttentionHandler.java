/*
 * Receives the refresh signal for AttentionListFragment: message 0 rebuilds the list adapter
 * through bindAdapter, and every other message value is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class AttentionHandler extends Handler {
    final AttentionListFragment fragment;

    AttentionHandler(AttentionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.bindAdapter();
                break;
            default:
                break;
        }
    }
}
