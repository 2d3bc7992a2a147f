/*
 * A list scroll listener that also receives a header view through onHeaderView.
 */
package com.renlavan.buslogic.util;

import android.view.View;
import android.widget.AbsListView;


public abstract interface ExpandableScrollListener extends
		AbsListView.OnScrollListener {
	public abstract void onHeaderView(View view);
}
