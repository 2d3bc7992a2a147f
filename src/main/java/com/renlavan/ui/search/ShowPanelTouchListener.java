package com.renlavan.ui.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * On any touch of its view, shows the category text and clear button of SearchFragment2, returning
 * false so the view still receives the touch.
 */
class ShowPanelTouchListener implements View.OnTouchListener {
    final SearchFragment2 fragment;

    ShowPanelTouchListener(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.categoryText.setVisibility(View.VISIBLE);
        fragment.clearButton.setVisibility(View.VISIBLE);
        return false;
    }
}
