/*
 * Handles the server reply to finishing a homework item. Code -1 only shows the server message.
 * Any other code shows the message, marks the course as status 1, redraws the fragment's list and
 * shows a fixed completion toast.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.buslogic.callback.ResultCallback;

class BuyCourseCallback
  implements ResultCallback
{
  final HomeworkFragment fragment;
  private final MybuyCourse course;

  BuyCourseCallback(HomeworkFragment paramMyCourseFragment, MybuyCourse paramMybuyCourse)
  {
    this.fragment = paramMyCourseFragment;
    this.course = paramMybuyCourse;
  }

  @Override
  public void onResult(int paramInt, String paramString, Object paramObject)
  {
    if (paramInt == -1)
    {
      Toast.makeText(this.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
    }
    else
    {
      Toast.makeText(this.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
      // The course comes from the fragment's courseList in onClick, so changing it here and
      // notifying the adapter updates the visible row without a reload.
      this.course.setStatus(1);
      this.fragment.adapter.notifyDataSetChanged();
      Toast.makeText(this.fragment.getActivity(), "完成......", Toast.LENGTH_SHORT).show();
    }
  }
}
