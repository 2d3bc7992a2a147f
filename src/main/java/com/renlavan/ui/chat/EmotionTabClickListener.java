/*
 * Click handler for one emotion tab. It records its index as the selected one, paints that icon
 * dark gray and every other icon white, then notifies the tab listener if one is set.
 */
package com.renlavan.ui.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

class EmotionTabClickListener implements View.OnClickListener {
	final CustomEmotionTab tab;
	private int index;

	public EmotionTabClickListener(CustomEmotionTab tab, int index) {
		this.tab = tab;
		this.index = index;
	}

	public void onClick(View view) {
		tab.selectedIndex = this.index;

		for (int i = 0; i < tab.tabIcons.size(); i++) {
			((ImageView) tab.tabIcons.get(i)).setBackgroundColor(
					(this.index == i) ? Color.DKGRAY : Color.WHITE);
		}

		if (tab.tabChangeListener != null) {
			tab.tabChangeListener.onTabSelected(tab.selectedIndex);
		}
	}
}
