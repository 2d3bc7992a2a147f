package com.renlavan.ui.account;

import android.view.View;

/**
 * Callback that reports a tap on an order row's action area with its position.
 */
public interface OnOrderItemClickListener {
	public abstract void onItemClick2(View view, int position);
}
