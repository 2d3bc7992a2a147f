/*
 * Per-row cache of the four TextViews a gift row shows, filled once when the row is inflated.
 */
package com.renlavan.ui.action;

import android.widget.TextView;

class GiftViewHolder {

	final GiftRecordAdapter adapter;
	TextView money; // 领取金额
	TextView describe; // 领取说明
	TextView time; // 领取时间
	TextView prizeName;

	GiftViewHolder(GiftRecordAdapter marketlistadapter) {
		super();
		adapter = marketlistadapter;
	}
}
