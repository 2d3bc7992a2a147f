/*
 * Starts a keyword search for SearchFragment2 when the keyboard's send action or an Enter key
 * press arrives: the text is copied into the fragment's keyword, the soft keyboard is hidden, the
 * loading indicator is shown and loadTask runs on a new thread.
 */
package com.renlavan.ui.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renlavan.buslogic.util.LoadingUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment2 fragment;

    SearchEditorActionListener(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for IME actions, so it is checked before reading its key code; only
        // ACTION_DOWN counts, so one Enter press starts one search rather than two.
        if ((actionId == EditorInfo.IME_ACTION_SEND)
                || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            // Copied on this thread before the worker starts, so the worker reads a fixed keyword.
            fragment.keyword = fragment.searchEdit.getText().toString();
            ((InputMethodManager) fragment.getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
            LoadingUtil.show(fragment.getActivity());
            new Thread(fragment.loadTask).start();
            // Returning true consumes the action; other keys return false and are handled
            // normally.
            return true;
        }
        return false;
    }
}
