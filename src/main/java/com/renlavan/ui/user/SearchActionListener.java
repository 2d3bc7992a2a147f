/*
 * Starts a school search on the keyboard's send action or an Enter key-down. It saves the typed
 * keyword, hides the soft keyboard, shows the loading dialog and runs the activity's loadTask on a
 * new thread.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renlavan.buslogic.util.LoadingUtil;

class SearchActionListener implements TextView.OnEditorActionListener{
	
	final SchoolActivity activity;

	SearchActionListener(SchoolActivity activity){
	    this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEND ||
				(event != null &&
				event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
				event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.keyword = activity.searchInput.getText().toString();
			InputMethodManager imm = (InputMethodManager) activity.self
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					activity.self.getCurrentFocus().getWindowToken(), 0);
			LoadingUtil.show(activity.self);
			new Thread(activity.loadTask).start();
			flag = true;
		}
		// Returning true only for a handled search consumes that event, and other actions fall
		// through to default handling.
		return flag;
	}

}
