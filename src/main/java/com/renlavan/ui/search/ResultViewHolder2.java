/*
 * Holds the four text views of one result row, so SearchResultAdapter2 looks them up once per
 * inflated row and reuses them through the view's tag.
 */
package com.renlavan.ui.search;

import android.widget.TextView;

class ResultViewHolder2 {
    final SearchResultAdapter2 adapter;
    TextView nameView;
    TextView indexView;
    TextView dateView;
    TextView detailView;

    ResultViewHolder2(SearchResultAdapter2 adapter) {
        this.adapter = adapter;
    }
}
