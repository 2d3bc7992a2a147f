/*
 * Holds the row views that WorkDetailAdapter finds once per inflated row and reuses when it
 * rebinds that row.
 */
package com.renlavan.ui.report;

import android.widget.RatingBar;
import android.widget.TextView;

class WorkDetailViewHolder {
    final WorkDetailAdapter adapter;
    TextView periodName;
    RatingBar ratingBar;
    TextView scoreText;

    WorkDetailViewHolder(WorkDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
