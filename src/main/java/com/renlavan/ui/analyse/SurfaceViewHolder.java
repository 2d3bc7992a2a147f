/*
 * Caches the status icon and three TextViews of one item_weak_surface row so
 * WeaknessSurfaceAdapter can recycle rows.
 */
package com.renlavan.ui.analyse;

import android.widget.ImageView;
import android.widget.TextView;

/**
 *  列表中的子项
 */
class SurfaceViewHolder {
	ImageView     statusIcon;
    TextView      contentText;
	TextView      statusText;
	TextView      timeText;

	final WeaknessSurfaceAdapter adapter;
	
	SurfaceViewHolder(WeaknessSurfaceAdapter adapter){
		this.adapter = adapter;
	}
}
