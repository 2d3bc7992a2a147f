/*
 * Holds the title TextView of one group row so WeaknessExpandableAdapter can reuse it across
 * recycled views.
 */
package com.renlavan.ui.analyse;

import android.widget.TextView;

/**
 *  分组列表项的视图持有者
 */
class GroupViewHolder {
    TextView titleText;
    final WeaknessExpandableAdapter adapter;


    GroupViewHolder(WeaknessExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
