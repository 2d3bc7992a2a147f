/*
 * Click handler whose only effect is asking the BlackboardActivity it was built with to show its
 * member list; the clicked view is ignored.
 */
package com.renlavan.blackboard.presenter;

import android.view.View;

import com.renlavan.ui.blackboard.BlackboardActivity;

class ExitClickListener implements View.OnClickListener {
    final BlackboardPresenter controller;
    private final BlackboardActivity activity;

    ExitClickListener(BlackboardPresenter controller, BlackboardActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMemberList();
    }
}
