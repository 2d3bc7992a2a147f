/*
 * Click handler that opens ChatActivity for the room. The bundle carries the room's crId as
 * userId, the room name as userName and a relationType of 1, and afterwards the presenter's static
 * lessonStarted flag is cleared.
 */
package com.renlavan.blackboard.presenter;

import android.os.Bundle;
import android.view.View;

import com.renlavan.ui.chat.ChatActivity;

class OpenChatClickListener implements View.OnClickListener {
    final BlackboardPresenter controller;

    OpenChatClickListener(BlackboardPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", controller.param.getCrId());
        bundle.putString("userName", controller.param.getRoom_name());
        bundle.putInt("relationType", 1);
        com.renlavan.buslogic.util.ActivityNavigator.startActivity(BlackboardPresenter.activity, ChatActivity.class, bundle);
        BlackboardPresenter.lessonStarted = false;
    }
}
