/*
 * Applies the follow state returned for the course after dismissing the loading indicator. On code
 * 0 the Integer payload becomes buyMode, and the value 1 also shows follow_hard, sets a fixed
 * label and clears AppGlobals.isDirty. Any other code changes nothing and shows no message.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;

class FollowStatusCallback implements ResultCallback
{

    final FindCourseDetailActivity activity;

    FollowStatusCallback(FindCourseDetailActivity findcoursedetailactivity)
    {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        LoadingUtil.dismiss();
        if(i == 0)
        {
            activity.buyMode = (Integer)obj;
            if(activity.buyMode == 1)
            {
                activity.shareImage.setImageResource(R.drawable.follow_hard);
                activity.priceText.setText("\u5DF2\u5173\u6CE8");
                AppGlobals.isDirty = false;
            }
        }
    }
}
