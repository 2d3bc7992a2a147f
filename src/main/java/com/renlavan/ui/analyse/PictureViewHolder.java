/*
 * Caches the image view of one picture row, so recycled rows skip findViewById.
 */
package com.renlavan.ui.analyse;

import android.widget.ImageView;

class PictureViewHolder {

	final WeaknessPictureAdapter adapter;

	ImageView picture;

	PictureViewHolder(WeaknessPictureAdapter adapter) {
		this.adapter = adapter;
	}
}
