/*
 * Shows a focusable popup that holds one list, whose rows come from a DropDownAdapter passed to
 * setAdapter. Tapping a row closes the popup and then passes the row position to the
 * OnFilterSelectListener, if one is set.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renlavan.R;

public class OptionPopupWindow  extends PopupWindow
		implements AdapterView.OnItemClickListener{
	private Context context;
	private ListView listView;
	
	private DropDownAdapter adapter;
	private OnFilterSelectListener listener;
	

	public OptionPopupWindow(Context context) {
		this.context = context;
		initView();
	}

	private void initView() {

		View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Fully transparent background, so only the content layout can be seen.
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		listView = (ListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Needs to be called before the popup can show any rows; keeping the same adapter lets callers
	 * change the marked row later with setSelectedPosition.
	 */
	public void setAdapter(DropDownAdapter adapter){
		this.adapter = adapter;
		listView.setAdapter(this.adapter);
	}
	

	public void setListener(OnFilterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View actView, int pos, long id) {
		dismiss();
		if(listener!=null){
			listener.onItemPicked(pos);
		}
	}

}
