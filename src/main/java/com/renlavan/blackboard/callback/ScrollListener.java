/*
 * Callback reporting scroll movement as dx and dy deltas, and the end of scrolling.
 */
package com.renlavan.blackboard.callback;

//滚屏监听
public interface ScrollListener {

	void onStop();

	void onScroll(int dx, int dy);
}
