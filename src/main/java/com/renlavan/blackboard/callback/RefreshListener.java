/*
 * Callback with one no-argument method that signals a refresh is needed.
 */
package com.renlavan.blackboard.callback;

//刷新监听
public interface RefreshListener {

	void onRefresh();

}
