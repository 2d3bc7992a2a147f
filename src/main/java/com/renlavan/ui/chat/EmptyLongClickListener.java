/*
 * A long-click listener that returns false, so the long press is not consumed and falls through to
 * the view's default handling.
 */
package com.renlavan.ui.chat;

import android.view.View;

class EmptyLongClickListener implements View.OnLongClickListener {

    final ChatMessageAdapter adapter;

    EmptyLongClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
