/*
 * Caches the child views of one item_plan row, stored as the row's tag, so ContentAdapter can
 * rebind a recycled row without looking its views up again.
 */
package com.renlavan.ui.analyse;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *  列表中的子项
 */
class ContentViewHolder {
	LinearLayout container;
	LinearLayout statusLayout;
	TextView     nameText; // 内容名称
	TextView     statusText; // 计划状态
    TextView     typeText;  // 作业类型，分为【测试】【课件】两种
	TextView     subtitleText;
	TextView     timeText;

	final ContentAdapter adapter;
	
	ContentViewHolder(ContentAdapter adapter){
		this.adapter = adapter;
	}
}
