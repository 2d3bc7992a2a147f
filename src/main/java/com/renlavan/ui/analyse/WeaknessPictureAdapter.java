/*
 * Shows each picture's resource URL through the application's shared image loader and reuses rows
 * through PictureViewHolder tags. A null list shows no rows.
 */
package com.renlavan.ui.analyse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlavan.buslogic.bean.WeaknessPicture;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class WeaknessPictureAdapter extends BaseAdapter {
	private List<WeaknessPicture> pictures;
	private LayoutInflater inflater;
	private Context context;

	public WeaknessPictureAdapter(Context context, List<WeaknessPicture> pictures) {
		this.context = context;
		this.pictures = pictures;
		// The inflater is built from the application instance, not from the context passed in.
		inflater = LayoutInflater.from(RenlavanApplication.getInstance());
	}

	@Override
	public int getCount() {
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the picture, so callers that need the picture
		// must index the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			PictureViewHolder viewHolder = new PictureViewHolder(this);
			convertView = inflater.inflate(2130903232,null);
			viewHolder.picture = (ImageView)convertView.findViewById(2131230861);
			convertView.setTag(viewHolder);
		}
		PictureViewHolder viewHolder = (PictureViewHolder)convertView.getTag();
		WeaknessPicture picture = pictures.get(position);
		// The loader is handed the row's image view on every bind, so a recycled row is given the
		// new URL.
		RenlavanApplication.imageLoader.displayImage(picture.getRes_url(), viewHolder.picture, RenlavanApplication.imageOptions);
		return convertView;
	}
}
