/*
 * Applies a subject chosen in the SearchFilterFragment picker: shows its name and stores the
 * subject id on the fragment, where the confirm button reads it into the search parameters.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.OnFilterSelectListener;

class SubjectPickerCallback implements OnFilterSelectListener {
    final SearchFilterFragment fragment;

    SubjectPickerCallback(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position) {
        if ((position < 0) || (position > fragment.pickerItems.size()))
            return;
        String name = (String) fragment.pickerItems.get(position);
        fragment.subjectText.setText(name.toString());
        // Position maps into subjectList because showPicker filled pickerItems from it in the same
        // order.
        int id = fragment.subjectList.get(position).getId();
        fragment.subjectId = id;
    }
}
