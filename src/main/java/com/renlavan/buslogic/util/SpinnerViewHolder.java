/*
 * Holds one row's views for reuse; checkView stays null for rows built in mode 1.
 */
package com.renlavan.buslogic.util;

import android.widget.ImageView;
import android.widget.TextView;

public class SpinnerViewHolder {
	public TextView textView;
	ImageView checkView;
}
