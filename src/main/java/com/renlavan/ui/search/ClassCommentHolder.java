/*
 * Caches the four child views of a comment row, so ClassCommentAdapter.getView looks them up only
 * when that row is first inflated.
 */
package com.renlavan.ui.search;

import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class ClassCommentHolder {
	final ClassCommentAdapter adapter;
	CircleImageView avatar;
	TextView nameText;
	TextView contentText;
	TextView timeText;


	ClassCommentHolder(ClassCommentAdapter adapter) {
		this.adapter = adapter;
	}
}
