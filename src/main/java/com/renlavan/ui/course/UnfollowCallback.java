/*
 * Handles the reply to an unfollow request from MyCourseDetailActivity: on code 0 it toasts,
 * switches cover and label to the unfollowed state and resets enrolMode; otherwise it toasts the
 * error text.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * 取消关注的回调
 */
class UnfollowCallback implements ResultCallback {

    final MyCourseDetailActivity activity;

    UnfollowCallback(MyCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        if (code == 0) {
            Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
            activity.coverImage.setImageResource(R.drawable.bg_unfollow_logo);
            activity.nameText.setText("未关注");
            // 0 marks not followed, the counterpart of FollowCallback's 1.
            activity.enrolMode = 0;
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

}
