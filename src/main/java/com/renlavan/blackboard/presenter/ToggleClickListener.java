/*
 * Click handler that flips the overlay: it shows the overlay when the presenter's visible flag is
 * false and hides it otherwise, then inverts the flag. The flag must match the overlay's real
 * state for the toggle to stay in step.
 */
package com.renlavan.blackboard.presenter;

import android.view.View;

import com.renlavan.ui.blackboard.BlackboardActivity;

class ToggleClickListener implements View.OnClickListener {
    final BlackboardPresenter controller;
    private final BlackboardActivity activity;

    ToggleClickListener(BlackboardPresenter controller, BlackboardActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!controller.visible) {
            activity.setOverlayVisible(true);
        } else {
            activity.setOverlayVisible(false);
        }
        controller.visible = !controller.visible;
    }
}
