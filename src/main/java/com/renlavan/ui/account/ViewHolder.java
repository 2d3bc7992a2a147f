/*
 * Caches the views of one AttentionAdapter row, including its content, left and action layouts, so
 * a reused row can be filled again without looking its views up.
 */
package com.renlavan.ui.account;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    ImageView thumbView;
    TextView orderNameView;
    TextView realNameView;
    TextView statusView;
    RelativeLayout contentLayout;
    RelativeLayout leftLayout;
    LinearLayout actionLayout;
    final AttentionAdapter adapter;

    ViewHolder(AttentionAdapter adapter) {
        this.adapter = adapter;
    }
}
