/*
 * Restarts paging at page 1 and requests the first pageSize courses for the current user;
 * RefreshCallback handles the reply. initView and onRefresh each run it on a new thread.
 */
package com.renlavan.ui.homework;

import com.renlavan.data.net.BaseApi;

class RefreshTask implements Runnable
{
  final HomeworkFragment fragment;

  RefreshTask(HomeworkFragment paramMyCourseFragment)
  {
    this.fragment = paramMyCourseFragment;
  }

  @Override
  public void run()
  {
    this.fragment.pageIndex = 1;
    this.fragment.courseApi.getBuyCourses(BaseApi.getUserId(), this.fragment.pageIndex, this.fragment.pageSize, new RefreshCallback(this));
  }
}
