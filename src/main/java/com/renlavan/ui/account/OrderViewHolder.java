/*
 * Caches the views of one order row, including its content, left and action layouts, so
 * OrderListAdapter can set them again on reuse.
 */
package com.renlavan.ui.account;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {
    final OrderListAdapter adapter;
    ImageView thumbView;
    TextView orderNameView;
    TextView realNameView;
    TextView statusView;
    RelativeLayout contentLayout;
    RelativeLayout leftLayout;
    LinearLayout actionLayout;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
