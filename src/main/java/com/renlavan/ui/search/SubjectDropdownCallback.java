/*
 * Applies a subject chosen in a SearchFragment popup: the row's text goes on the subject button
 * and the matching subject id is stored in the fragment; no reload is started.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.OnFilterSelectListener;

class SubjectDropdownCallback implements OnFilterSelectListener {
    final SearchFragment fragment;

    SubjectDropdownCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position) {
        if ((position < 0) || (position > fragment.popupItems.size()))
            return;
        String name = (String) fragment.popupItems.get(position);
        fragment.subjectButton.setText(name.toString());
        // popupItems and subjects share positions, so both lists must hold subjects in the same
        // order.
        int id = fragment.subjects.get(position).getId();
        fragment.subjectId = id;
    }
}
