/*
 * Callback to show or hide a message, reset, and set the current page.
 */
package com.renlavan.blackboard.callback;

//换页监听
public interface PageListener {
	void showMessage(boolean isHide, String message);

	void reset();

	void setPage(int page);
}
