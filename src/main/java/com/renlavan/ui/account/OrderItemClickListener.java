package com.renlavan.ui.account;

import android.view.View;

/**
 * Forwards a tap on an order row's action area to the adapter's itemClickListener with this row's
 * position. It does nothing while no listener is set.
 */
class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final int position;

    OrderItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so a listener set after the rows were built still
        // receives taps.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick2(v, this.position);
        }
    }
}
