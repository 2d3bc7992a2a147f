/*
 * Keeps the title and status icon of one WorkListAdapter row so a recycled row is rebound without
 * new lookups.
 */
package com.renlavan.ui.homework;

import android.widget.ImageView;
import android.widget.TextView;

class WorkViewHolder
{
  ImageView statusIcon;
  TextView titleView;
  final WorkListAdapter adapter;

  WorkViewHolder(WorkListAdapter paramWorkListAdapter)
  {
    this.adapter = paramWorkListAdapter;
  }
}
