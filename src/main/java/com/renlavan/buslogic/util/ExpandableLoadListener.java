/*
 * Callbacks a list uses to ask for a refresh or for more items.
 */
package com.renlavan.buslogic.util;

public interface ExpandableLoadListener {
	public void onRefresh();

	public void onLoadMore();
}
