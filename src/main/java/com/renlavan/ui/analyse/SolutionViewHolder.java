/*
 * Caches the four TextViews of one item_solution row so SolutionAdapter can rebind recycled rows
 * without looking them up again.
 */
package com.renlavan.ui.analyse;

import android.widget.TextView;

/**
 *  列表中的子项
 */
class SolutionViewHolder {
	TextView       objectiveText;
	TextView       teacherText;
    TextView       nameText;
	TextView       timeText;

	final SolutionAdapter adapter;
	
	SolutionViewHolder(SolutionAdapter adapter){
		this.adapter = adapter;
	}
}
