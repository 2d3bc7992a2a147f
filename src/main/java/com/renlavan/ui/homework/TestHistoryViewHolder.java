/*
 * Caches the three views of one TestHistoryAdapter row so getView can rebind a recycled row
 * without calling findViewById.
 */
package com.renlavan.ui.homework;

import android.widget.ImageView;
import android.widget.TextView;

class TestHistoryViewHolder
{
  TextView durationView;
  TextView nameView;
  ImageView statusIcon;
  final TestHistoryAdapter adapter;

  TestHistoryViewHolder(TestHistoryAdapter paramTestHistoryAdapter)
  {
    this.adapter = paramTestHistoryAdapter;
  }
}
