/*
 * Caps the text of activity.oathEdit at activity.defaultAge characters on every change. When the
 * cap is exceeded, it shows a toast and replaces the text with its first defaultAge characters. It
 * then puts the cursor back where it was, clamped to the new length.
 */
package com.renlavan.ui.user;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

class NicknameLengthWatcher implements TextWatcher {
	final UserInfoActivity activity;

	NicknameLengthWatcher(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = activity.oathEdit.getText();
		int len = editable.length();
		if (activity.oathEdit.getText().length() > activity.defaultAge) {
			Toast.makeText(activity, "字数最多只能输入50个", Toast.LENGTH_SHORT).show();
		}
		if (len > activity.defaultAge) {
			// The cursor end is read before setText, which replaces the text. For example, with a
			// cap of 50 and the cursor at 52, the cursor is clamped to 50.
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			String newStr = str.substring(0, activity.defaultAge);
			// setText re-enters this watcher, but the shortened text no longer exceeds the cap, so
			// the nested call changes nothing.
			activity.oathEdit.setText(newStr);
			editable = activity.oathEdit.getText();
			int newLen = editable.length();
			if (selEndIndex > newLen) {
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex);
		}
	}
}
