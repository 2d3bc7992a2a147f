/*
 * Handles the reply to a follow request. On code 0 it toasts a fixed message, switches shareImage
 * to follow_hard, sets priceText to a fixed label, sets buyMode to 1 and clears
 * AppGlobals.isDirty; any other code toasts the server's message instead.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.AppGlobals;

class FollowCallback implements ResultCallback
{

    final FindCourseDetailActivity activity;

    FollowCallback(FindCourseDetailActivity findcoursedetailactivity)
    {
        this.activity = findcoursedetailactivity;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        if(i == 0)
        {
            Toast.makeText(activity, "\u5173\u6CE8\u6210\u529F", Toast.LENGTH_SHORT).show();
            activity.shareImage.setImageResource(R.drawable.follow_hard);
            activity.priceText.setText("\u5DF2\u5173\u6CE8");
            activity.buyMode = 1;
            AppGlobals.isDirty = false;
        } else
        {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        }
    }
}
