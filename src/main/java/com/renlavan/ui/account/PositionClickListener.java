/*
 * Forwards a tap to the pageAdapter callback of AttentionAdapter with the row's position. It does
 * nothing when no pageAdapter is set.
 */
package com.renlavan.ui.account;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    private final int position;

    PositionClickListener(AttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.pageAdapter != null){
            adapter.pageAdapter.onItemClick3(v, position);
        }
    }
}
