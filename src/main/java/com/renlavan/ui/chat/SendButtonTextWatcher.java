/*
 * Switches the send button as the input changes. 1 to 512 characters set the send background, a
 * label and isTextMode true. Empty input clears them.
 */
package com.renlavan.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.renlavan.R;

class SendButtonTextWatcher implements TextWatcher {
	final ChatActivity activity;

	SendButtonTextWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1,
			int i2) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null && s.length() > 0 && s.length() <= 512) {
			activity.sendButton.setBackgroundResource(R.drawable.send_button_selector);
			activity.sendButton.setText("\u53d1\u9001");
			activity.isTextMode = true;
		} else if (s.length() > 512) {
			Toast.makeText(activity, "\u804a\u5929\u5b57\u7b26\u4e0d\u80fd\u8d85\u8fc7512\u5b57\u7b26", Toast.LENGTH_SHORT)
					.show();
		} else {
			activity.isTextMode = false;
			activity.sendButton.setBackgroundResource(R.drawable.send_off_button_selector);
			activity.sendButton.setText("");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
