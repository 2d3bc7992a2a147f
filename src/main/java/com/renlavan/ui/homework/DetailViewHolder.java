/*
 * Fields for the views of one MybuyCourseAdapter row, plus the adapter it belongs to. The view
 * fields are filled by code outside this class.
 */
package com.renlavan.ui.homework;

import android.widget.ImageView;
import android.widget.TextView;

class DetailViewHolder
{
  TextView contentView;
  TextView dateView;
  TextView scoreView;
  TextView statusView;
  TextView subtitleView;
  ImageView firstImageView;
  ImageView secondImageView;
  TextView timeView;
  TextView titleView;
  final MybuyCourseAdapter adapter;

  DetailViewHolder(MybuyCourseAdapter paramMybuyCourseAdapter)
  {
    this.adapter = paramMybuyCourseAdapter;
  }
}
