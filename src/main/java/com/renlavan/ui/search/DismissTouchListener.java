/*
 * Hides the SearchFragment2 filters on any touch of the view it is attached to, and returns false
 * so the touch is not consumed and the view still handles it.
 */
package com.renlavan.ui.search;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final SearchFragment2 fragment;

    DismissTouchListener(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideFilters();
        return false;
    }
}
