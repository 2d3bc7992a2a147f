/*
 * Caches the views of one comparison row so that CompareAdapter can reuse them without calling
 * findViewById again.
 */
package com.renlavan.ui.account;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CompareViewHolder {
    final CompareAdapter adapter;
    ImageView thumbView;
    TextView roomNameView;
    TextView realNameView;
    TextView statusView;
    LinearLayout evaluateLayout;

    CompareViewHolder(CompareAdapter adapter) {
        this.adapter = adapter;
    }
}
