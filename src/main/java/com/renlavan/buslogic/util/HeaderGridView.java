/*
 * Wraps the given adapter in one that puts each header view at the start of its own row, fills the
 * rest of that row with invisible fillers, and shifts every other position past those cells. Data
 * changes of the wrapped adapter are forwarded. addHeaderView only appends to a list that the
 * wrapper reads on each call, so adding a header does not itself redraw the grid.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose first rows are header views: each header takes the first cell of its own row.
 * Item positions given to listeners count the header rows' cells first.
 */
public class HeaderGridView extends GridView {

	private final List<View> headers = new ArrayList<View>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		headers.add(view);
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(new BaseAdapter() {
			{
				adapter.registerDataSetObserver(new DataSetObserver() {
					@Override
					public void onChanged() {
						notifyDataSetChanged();
					}
				});
			}

			// Math.max keeps the column count at one or more. With 2 headers and 3 columns this
			// gives 6 cells.
			private int headerCells() {
				return headers.size() * Math.max(1, getNumColumns());
			}

			@Override
			public int getCount() {
				return headerCells() + adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return position < headerCells() ? null : adapter.getItem(position - headerCells());
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public int getViewTypeCount() {
				return adapter.getViewTypeCount() + 1;
			}

			@Override
			public int getItemViewType(int position) {
				// Header cells are marked IGNORE_ITEM_VIEW_TYPE, so the grid never recycles a
				// header or filler into an item slot.
				return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCells());
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (position >= headerCells()) {
					return adapter.getView(position - headerCells(), convertView, parent);
				}
				// With 3 columns, position 3 returns header 1, positions 4 and 5 get fillers, and
				// position 7 becomes item 1 of the wrapped adapter.
				int columns = Math.max(1, getNumColumns());
				if (position % columns == 0) {
					return headers.get(position / columns);
				}
				View filler = new View(getContext());
				filler.setVisibility(View.INVISIBLE);
				return filler;
			}
		});
	}
}
