/*
 * Holds the three text views of one test row, so the adapter can refill a recycled row without
 * looking them up again.
 */
package com.renlavan.ui.analyse;

import android.widget.TextView;

class WeaknessViewHolder {
    final WeaknessTestAdapter adapter;

    TextView titleView;
    TextView questionCountView;
    TextView durationView;

    WeaknessViewHolder(WeaknessTestAdapter adapter) {
		this.adapter = adapter;
	}
}
