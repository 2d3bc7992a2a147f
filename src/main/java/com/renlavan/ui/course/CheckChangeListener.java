/*
 * Records a row checkbox's state into the adapter's checkedStates map under the position this
 * listener was built for, where deleteSelected later reads it.
 */
package com.renlavan.ui.course;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CourseWareAdapter adapter;
    private final int position;

    CheckChangeListener(CourseWareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        adapter.checkedStates.put(position, b);
    }
}
