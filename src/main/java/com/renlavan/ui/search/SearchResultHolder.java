/*
 * Caches the six child views of a search result row, so SearchResultAdapter3.getView looks them up
 * only when that row is first inflated.
 */
package com.renlavan.ui.search;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class SearchResultHolder {
	final SearchResultAdapter3 adapter;
	ImageView avatar;
	RatingBar rating;
	TextView nameText;
	TextView ageText;
	TextView priceText;
	TextView scoreText;


	SearchResultHolder(SearchResultAdapter3 adapter) {
		this.adapter = adapter;
	}
}
