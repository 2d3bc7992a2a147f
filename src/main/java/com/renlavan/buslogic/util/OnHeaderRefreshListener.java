/*
 * Receives the view so the handler can later call onRefreshComplete on it.
 */
package com.renlavan.buslogic.util;

/**
 * Told when the user pulls a PullToRefreshView down from the top.
 */
public interface OnHeaderRefreshListener {

	void onHeaderRefresh(PullToRefreshView view);
}
