/*
 * Caches one result row's child views, so SearchResultAdapter looks them up once per inflated row
 * and reuses them through the row's view tag.
 */
package com.renlavan.ui.search;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class ResultViewHolder {

    final SearchResultAdapter adapter;

    ResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView avatarView;
    TextView teacherName;
    TextView courseName;
    TextView ageText;
    RatingBar ratingBar;
    TextView scoreText;
    TextView priceText;
    ImageView purchasedIcon;
    TextView onlineBadge;
}
