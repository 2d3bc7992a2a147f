/*
 * Adapts a list of picked images to a grid, keeping one extra cell after the images for an add
 * button until the list holds nine, when that cell is dropped. setDeleteMode changes how cells are
 * drawn and rebuilds the grid. Every delete button carries its position as a tag and shares one
 * click listener, which works out which image was pressed.
 */
package com.renlavan.ui.analyse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlavan.buslogic.util.ImageItem;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	private List<ImageItem> images = new ArrayList<ImageItem>();
	private View.OnClickListener clickListener;
	private Context context;
	private boolean deleteMode;

	public ImageGridAdapter(Context context, List<ImageItem> images,
			View.OnClickListener clickListener) {
		this.context = context;
		this.images = images;
		this.clickListener = clickListener;
	}

	/**
	 * The add cell sits just past the last image: with 3 images it is position 3, and with a null
	 * list it is position 0.
	 */
	private boolean isAddPosition(int position) {
		int size = images == null ? 0 : images.size();
		return position == size;
	}

	public void setDeleteMode(boolean mode) {
		deleteMode = mode;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list still shows the lone add cell.
		if (images == null)
			return 1;
		// At nine images no add cell is shown, so the count stays 9 instead of 10. With 4 images
		// the count is 5.
		if (images.size() == 9) {
			return 9;
		}
		return (images.size() + 1);
	}

	@Override
	public Object getItem(int index) {
		if (images != null && images.size() == 9) {
			return images.get(index);
		} else if (images != null && images.size() > 0
				&& index - 1 < images.size() && index - 1 >= 0) {
			return images.get(index - 1);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (context != null) {
			// A new cell is inflated on every call while context is set, so convertView is only
			// reused when context is null.
			convertView = View.inflate(context, 2130903221, null);
		}
		ImageView imageview = (ImageView) convertView
				.findViewById(2131231442);
		ImageView deleteButton = (ImageView) convertView
				.findViewById(2131231443);
		// The add cell has no image to look up, so it hides its delete button. In delete mode the
		// add icon is hidden as well.
		if (isAddPosition(index)) {
			imageview.setImageResource(2130837744);
			deleteButton.setVisibility(View.GONE);
			if (deleteMode == true) {
				imageview.setVisibility(View.GONE);
			} else {
				imageview.setVisibility(View.VISIBLE);
			}
		} else {
			// Image cells read index directly; the add cell is always after the images, so any
			// index below the size is a real image.
			ImageItem item = images.get(index);
			if (deleteMode == true) {
				deleteButton.setVisibility(View.GONE);
				RenlavanApplication.imageLoader.displayImage(item.sourcePath, imageview, RenlavanApplication.imageOptions);
			} else {
				ThumbnailLoader.from(context).load(imageview, item.thumbnailPath,item.sourcePath);
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
		// The position tag lets the one shared listener tell which cell's button was pressed.
		deleteButton.setTag(2131230743, index);
		deleteButton.setOnClickListener(clickListener);
		return convertView;
	}
}
