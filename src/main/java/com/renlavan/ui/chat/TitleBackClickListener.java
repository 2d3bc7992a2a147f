/*
 * Finishes the title bar's host activity; TitleBarView attaches it only when its context is an
 * Activity, so the cast holds.
 */
package com.renlavan.ui.chat;

import android.app.Activity;
import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
    final TitleBarView titleBar;

   TitleBackClickListener(TitleBarView titleBarView) {
	this.titleBar = titleBarView;
   }

	@Override
	public void onClick(View v) {
		((Activity) titleBar.getContext()).finish();
	}
}
