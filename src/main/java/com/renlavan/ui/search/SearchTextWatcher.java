/*
 * Copies the search box's text into SearchFragment2.keyword on every edit; it never starts a
 * search itself.
 */
package com.renlavan.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's keyword in step with the search box.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchFragment2 fragment;

	SearchTextWatcher(SearchFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after each change. The keyword always holds the full current text, and an emptied
		// box gives an empty string rather than null.
		fragment.keyword = s.toString();
	}
}
