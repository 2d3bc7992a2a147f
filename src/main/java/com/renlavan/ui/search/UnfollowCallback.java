/*
 * Handles the reply to an unfollow request. On code 0 it toasts a fixed message, switches
 * shareImage to follow_empty, sets priceText to a fixed label, sets buyMode to 0 and sets
 * AppGlobals.isDirty; any other code toasts the server's message instead.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.AppGlobals;

class UnfollowCallback implements ResultCallback
{

    final FindCourseDetailActivity activity;

    UnfollowCallback(FindCourseDetailActivity findcoursedetailactivity)
    {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        if(i == 0)
        {
            Toast.makeText(activity, "\u53D6\u6D88\u5173\u6CE8", Toast.LENGTH_SHORT).show();
            activity.shareImage.setImageResource(R.drawable.follow_empty);
            activity.priceText.setText("\u672A\u5173\u6CE8");
            activity.buyMode = 0;
            AppGlobals.isDirty = true;
        } else
        {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        }
    }
}
