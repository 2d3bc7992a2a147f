/*
 * Type 1 inflates the add-card layout and any other type the pick-card layout, and wires that
 * layout's two buttons to the caller's listener. Picking a row closes the dialog and passes the
 * row position to the item listener, if one is set.
 */
package com.renlavan.buslogic.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renlavan.R;

/**
 * Bank card dialog. Type 1 asks to add a card (cancel_btn, add_btn); type 2 lists the cards to
 * pick one (card_cancel_btn, add_card_btn). The buttons go to clickListener.
 */
public class PopupListDialog extends Dialog implements AdapterView.OnItemClickListener {
	private ListView listView;
	private OnFilterSelectListener listener;

	public PopupListDialog(Context context, View.OnClickListener clickListener, int type) {
		super(context, R.style.transparentFrameWindowStyle);
		View view = View.inflate(context, type == 1 ? R.layout.add_card_dialog : R.layout.pick_card_dialog, null);
		int[] buttons = type == 1 ? new int[] { R.id.cancel_btn, R.id.add_btn }
				: new int[] { R.id.card_cancel_btn, R.id.add_card_btn };
		for (int id : buttons) {
			view.findViewById(id).setOnClickListener(clickListener);
		}
		listView = (ListView) view.findViewById(R.id.listview);
		// Only a layout that holds R.id.listview gets row clicks; setAdapter expects that list to
		// have been found.
		if (listView != null) {
			listView.setOnItemClickListener(this);
		}
		setContentView(view);
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnItemPickListener(OnFilterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Closed before the listener runs, so a listener that opens another dialog does not find
		// this one still showing.
		dismiss();
		if (listener != null) {
			listener.onItemPicked(position);
		}
	}
}
