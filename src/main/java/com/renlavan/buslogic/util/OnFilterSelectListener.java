/*
 * Callback that receives the list position picked in a popup.
 */
package com.renlavan.buslogic.util;

public interface OnFilterSelectListener {
	public void onItemPicked(int position);
}
