/*
 * Holds the four child views of one promoted-lesson row so PromoteAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.renlavan.ui.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class PromoteViewHolder {
	final PromoteAdapter adapter;

	CircleImageView headImage;
	TextView periodText, nameText;
	ImageView actionImage;

	PromoteViewHolder(final PromoteAdapter normal9Adapter) {
		this.adapter = normal9Adapter;
	}
}
