/*
 * Applies the follow-status query result to MyCourseDetailActivity: the loading indicator is
 * dismissed first, then on code 0 the status is stored in enrolMode.
 */
package com.renlavan.ui.course;

import com.renlavan.R;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

/**
 * 获取关注状态的回调
 */
class CourseFollowStatusCallback implements ResultCallback {

    final MyCourseDetailActivity activity;

    CourseFollowStatusCallback(MyCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        LoadingUtil.dismiss();
        if (code == 0) {
            activity.enrolMode = (int) result;
            // Only status 1 changes the view, to the followed cover and label; any other status
            // leaves the current appearance.
            if (activity.enrolMode == 1) {
                activity.coverImage.setImageResource(R.drawable.bg_followed_logo);
                activity.nameText.setText("已关注");
            }
        }
    }

}
