/*
 * Enforces the feedback screen's maximum length and toggles the word-count view. onTextChanged
 * records the current text, and afterTextChanged, which Android calls after it, uses that record
 * to decide whether to trim and which visibility to set.
 */
package com.renlavan.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FeedbackTextWatcher implements TextWatcher {
	private CharSequence lastText;
	private int cursorStart;
	private int cursorEnd;
	final FeedBackActivity activity;

	FeedbackTextWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		this.cursorStart = this.activity.contentEdit.getSelectionStart();
		this.cursorEnd = this.activity.contentEdit.getSelectionEnd();
		// When the recorded text exceeds maxLength, the character before the cursor is deleted and
		// the cursor is restored to its saved end position.
		if (this.lastText.length() > this.activity.maxLength) {
			editable.delete(this.cursorStart - 1, this.cursorEnd);
			int tempSelection = this.cursorEnd;
			this.activity.contentEdit.setText(editable);
			this.activity.contentEdit.setSelection(tempSelection);
		}
		// Empty text shows wordCountText, and any other length hides it.
		if (this.lastText.length() == 0)
			this.activity.wordCountText.setVisibility(View.VISIBLE);
		else
			this.activity.wordCountText.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.lastText = s;
	}
}
