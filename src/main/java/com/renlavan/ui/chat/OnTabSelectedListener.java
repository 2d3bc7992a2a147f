/*
 * Callback receiving the index of the emotion tab just selected.
 */
package com.renlavan.ui.chat;

public interface OnTabSelectedListener {
	public void onTabSelected(int index);
}
