package com.renlavan.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renlavan.buslogic.util.LoadingUtil;

/**
 * Starts a search when the keyboard's action or Enter key is used.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment2 fragment;

    SearchEditorActionListener(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND, and key code 66 is KeyEvent.KEYCODE_ENTER.
        if ((actionId == 4)
                || ((event != null) && (event.getKeyCode() == 66)
                        && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            // The keyword is read before the background thread starts, so the search uses the text
            // typed at that moment.
            fragment.keyword = fragment.searchEdit.getText().toString();
            ((InputMethodManager) fragment.getActivity().getSystemService(
                    "input_method")).hideSoftInputFromWindow(fragment.getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
            LoadingUtil.show(fragment.getActivity());
            // The search runs on a new thread, so the editor callback returns at once.
            new Thread(fragment.loadTask).start();
            return true;
        }
        return false;
    }
}
