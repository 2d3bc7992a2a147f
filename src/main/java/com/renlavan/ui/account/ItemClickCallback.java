package com.renlavan.ui.account;

import android.view.View;

/**
 * Callback that reports a tap on an attention row with its position.
 */
public interface ItemClickCallback {
	public abstract void onItemClick3(View view,int position);
}
