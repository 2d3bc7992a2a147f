/*
 * Receives the view so the handler can later call stopLoadMore on it.
 */
package com.renlavan.buslogic.util;

/**
 * Told when the user pulls a PullToRefreshView up past the bottom.
 */
public interface OnFooterRefreshListener {

	void onFooterRefresh(PullToRefreshView view);
}
