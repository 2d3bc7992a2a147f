/*
 * Handles the reply to a follow request from MyCourseDetailActivity: on code 0 it toasts, switches
 * cover and label to the followed state and sets enrolMode; otherwise it toasts the error text.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * 执行关注动作之后的回调
 */
class FollowCallback implements ResultCallback {

    final MyCourseDetailActivity activity;

    FollowCallback(MyCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        if (code == 0) {
            Toast.makeText(activity, "课程收藏成功", Toast.LENGTH_SHORT).show();
            activity.coverImage.setImageResource(R.drawable.bg_followed_logo);
            activity.nameText.setText("已关注");
            // 1 marks followed, the same value the status query checks.
            activity.enrolMode = 1;
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

}
