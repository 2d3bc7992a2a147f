/*
 * Sets the column count to the adapter's item count, at least one, when the adapter is attached,
 * so all of its items share one row.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row: each item of the adapter is a column.
 */
public class HorizontalListView extends GridView {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		setNumColumns(Math.max(1, adapter.getCount()));
		super.setAdapter(adapter);
	}
}
