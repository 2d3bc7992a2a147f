/*
 * Grid adapter for prompt-mode options that shows each option's date text and marks one cell as
 * selected. It keeps two selected indices, and its mode decides which one setSelectedIndex writes
 * and getView reads. Both indices start at 0, so the first cell is marked until a selection is
 * set.
 */
package com.renlavan.ui.champion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PromptMode;

import java.util.List;

/**
 * 提示模式的适配器
 */
public class PromptModeAdapter extends BaseAdapter {

	private int selectedIndex = 0;
	private int otherSelectedIndex = 0;
	private Context context; // 上下文对象
	private LayoutInflater inflater;
	private List<PromptMode> promptModes;
	/**
	 * A value of 1 uses selectedIndex; any other value uses otherSelectedIndex.
	 */
	private int mode;// 选择模式

	public PromptModeAdapter(Context context, List<PromptMode> promptModes,
			int mode) {
		this.context = context;
		this.promptModes = promptModes;
		this.mode = mode;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	public void setSelectedIndex(int index) {
		if (mode == 1) {
			selectedIndex = index;
		} else {
			otherSelectedIndex = index;
		}
		this.notifyDataSetChanged();
	}

	public void setPromptModes(List<PromptMode> promptModes) {
		this.promptModes = promptModes;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Needs a non-null list, so setPromptModes must not be given null.
		return promptModes.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the PromptMode.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromptModeHolder holder = null;
		if (convertView == null) {
			holder = new PromptModeHolder(this);
			convertView = inflater.inflate(R.layout.grid_item_radio, null);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.ll_container);
			holder.textView = (TextView) convertView
					.findViewById(R.id.tv_grid_item);
			convertView.setTag(holder);

		} else {
			holder = (PromptModeHolder) convertView.getTag();
		}
		PromptMode promptMode = promptModes.get(position);
		// The child views are made non-clickable so touches go to the grid's item click handling
		// rather than being taken by the cell.
		holder.container.setClickable(false);
		holder.textView.setClickable(false);
		holder.textView.setText(promptMode.getDate());
		// Container and text both get the selected state so their selectors change together; an
		// index past the end of the list marks no cell.
		if (mode == 1) {
			if (selectedIndex == position) {
				holder.container.setSelected(true);
				holder.textView.setSelected(true);
			} else {
				holder.container.setSelected(false);
				holder.textView.setSelected(false);
			}

		} else {
			if (otherSelectedIndex == position) {
				holder.container.setSelected(true);
				holder.textView.setSelected(true);
			} else {
				holder.container.setSelected(false);
				holder.textView.setSelected(false);
			}
		}
		return convertView;
	}

}
