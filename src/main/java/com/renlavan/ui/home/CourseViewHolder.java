/*
 * Holds the child views of one course row so that MyCourseAdapter can refill a recycled row
 * without looking its views up again.
 */
package com.renlavan.ui.home;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CourseViewHolder {
	ImageView thumb;
	TextView nameText;
	TextView priceText;
	RatingBar ratingBar;
	TextView scoreText;
	final MyCourseAdapter adapter;
	CourseViewHolder (MyCourseAdapter adapter){
		this.adapter = adapter;
	}
}
