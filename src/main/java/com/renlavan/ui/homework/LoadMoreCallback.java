/*
 * Applies the result of a next-page request to HomeworkFragment. It always stops the footer's
 * loading state. On success it appends the page to courseList and redraws; on failure it shows the
 * message and steps pageIndex back, so the next pull asks for the same page again.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback
  implements ResultCallback
{
  final HomeworkFragment fragment;

  LoadMoreCallback(HomeworkFragment paramMyCourseFragment)
  {
    this.fragment = paramMyCourseFragment;
  }

  @Override
  public void onResult(int paramInt, String paramString, Object paramObject)
  {
    this.fragment.listView.stopLoadMore();
    if (paramInt == 0)
    {
      List localList = (List)paramObject;
      if (this.fragment.courseList != null)
      {
        this.fragment.courseList.addAll(localList);
        // A short page marks the end of the list. With pageSize 10, a page of 7 shows the footer
        // text and turns off pull-to-load; a page of exactly 10 leaves it on, so one more request
        // can follow.
        if (localList.size() < this.fragment.pageSize)
        {
          this.fragment.listView.showFooter();
          this.fragment.listView.setfootText("没有更多了");
          this.fragment.listView.setPullLoadEnable(false);
        }
      }
      else
      {
        this.fragment.listView.showFooter();
        this.fragment.listView.setfootText("没有更多了");
        this.fragment.listView.setPullLoadEnable(false);
      }
      this.fragment.adapter.notifyDataSetChanged();
    }
    else
    {
      Toast.makeText(this.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
      this.fragment.pageIndex -= 1;
    }
  }
}
