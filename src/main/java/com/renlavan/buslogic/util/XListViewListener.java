/*
 * Callbacks for pull-to-refresh and load-more; PhotoWindow implements them.
 */
package com.renlavan.buslogic.util;


public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
