/*
 * A strip of icon tabs built from a list of drawable ids. setData stores the ids and builds the
 * views: a 1-pixel top line, then a horizontal row where each icon has equal weight, with vertical
 * separators between them. Each icon gets an EmotionTabClickListener with its index, and
 * setCurrentIndex records an index and simulates a click on that icon. setCurrentIndex has no
 * effect until setData has run.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomEmotionTab extends LinearLayout {

	OnTabSelectedListener tabChangeListener;
	private List<Integer> iconIds;
	List<ImageView> tabIcons;
	private Context context;
	int selectedIndex;
	private LinearLayout tabRow;

	public CustomEmotionTab(Context context) {
		super(context);
		this.context = context;
	}

	public CustomEmotionTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private void buildTabs() {
		ImageView topLine = new ImageView(this.context);
		topLine.setBackgroundColor(-1);
		// -1 is MATCH_PARENT, so the line spans the full width at 1 px high.
		this.addView(topLine, new LayoutParams(-1, 1));
		this.tabRow = new LinearLayout(this.context);
		tabRow.setOrientation(LinearLayout.HORIZONTAL);
		tabRow.setLayoutParams(new LayoutParams(-1, -2));
		this.tabIcons = new ArrayList<ImageView>();
		for (int i = 0; i < this.iconIds.size(); i++) {
			ImageView tabIcon = new ImageView(this.context);
			// These 20×20 params are replaced by tabParams when the icon is added to the row.
			tabIcon.setLayoutParams(new LayoutParams(20,
					20));
			tabIcon
					.setImageResource(Integer.valueOf(this.iconIds.get(i))
							.intValue());
			tabIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			tabIcon.setOnClickListener(new EmotionTabClickListener(
					CustomEmotionTab.this, i));
			this.tabIcons.add(tabIcon);
		}
		LayoutParams tabParams = new LayoutParams(0, -1);
		tabParams.weight = 1.0F;
		LayoutParams lineParams = new LayoutParams(1, -1);
		for (int j = 0;; j++) {// 图标之间添加分隔竖线
			if (j >= this.iconIds.size()) {
				this.addView(tabRow);
				return;
			}
			tabRow.addView(this.tabIcons.get(j), tabParams);

			// Separators go only between icons, so n icons get n − 1 lines.
			if (j != this.iconIds.size() - 1) {
				ImageView grayline = new ImageView(this.context);
				grayline.setLayoutParams(lineParams);
				grayline.setBackgroundColor(-5000269);
				tabRow.addView(grayline);
			}

		}
	}

	public int getCurrentIndex() {
		return this.selectedIndex;
	}

	public void setCurrentIndex(int index) {
		if ((this.tabIcons != null) && (this.tabIcons.size() > 0)) {
			this.selectedIndex = index;
			// The index must be between 0 and the icon count minus 1, or get throws.
			tabIcons.get(index).performClick();
		}
	}

	public void setData(List<Integer> iconIds) {
		this.iconIds = iconIds;
		this.buildTabs();
	}

	public void setOnTabChangeListener(
			OnTabSelectedListener onTabChangeListener) {
		this.tabChangeListener = onTabChangeListener;
	}
}
