/*
 * Adapter over a list it shares with the caller. Rows are inflated once and reused through
 * convertView, and each row shows a member's name and loads the head image through the
 * application's shared image loader, which RenlavanApplication must have set up first.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassMembInfo;

import java.util.List;

/**
 * Class member rows for PhotoWindow: head photo and name. The list is the caller's own, so
 * LoadMoreCallback appends to it and then calls notifyDataSetChanged.
 */
public class PhotoAdapter extends BaseAdapter {
	private List<ClassMembInfo> members;
	private LayoutInflater inflater;

	public PhotoAdapter(Activity activity, List<ClassMembInfo> members) {
		this.members = members;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows and getItem and getView are
		// not reached.
		return members == null ? 0 : members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = inflater.inflate(R.layout.item_headportrait, parent, false);
		ImageView headView = (ImageView) view.findViewById(R.id.head);
		TextView nameView = (TextView) view.findViewById(R.id.name);
		ClassMembInfo member = members.get(position);
		// The real name when there is one, else the account name.
		String name = member.getReal_name();
		if (name == null || name.length() == 0)
			name = member.getUser_name();
		nameView.setText(name);
		RenlavanApplication.imageLoader.displayImage(member.getHead_url(), headView,
				RenlavanApplication.imageOptions);
		return view;
	}
}
