/*
 * Runs SearchFragment2.setupResultAdapter when message 0 arrives and ignores every other code;
 * handleMessage runs on the looper the handler was created with, which lets worker callbacks hand
 * adapter setup off to it.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;

class SearchUiHandler extends Handler {
    final SearchFragment2 fragment;

    SearchUiHandler(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.setupResultAdapter();
                break;
            default:
        }
    }
}
