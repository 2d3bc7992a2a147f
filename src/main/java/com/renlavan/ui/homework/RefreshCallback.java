/*
 * Applies the first-page result started by RefreshTask. The list rebuild is left to refreshAdapter
 * by sending message 100 to the fragment's messageHandler, which happens for both success and
 * failure.
 */
package com.renlavan.ui.homework;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;

import java.util.List;

class RefreshCallback
  implements ResultCallback
{
  final RefreshTask refreshTask;

  RefreshCallback(RefreshTask paramRefreshTask)
  {
    this.refreshTask = paramRefreshTask;
  }

  @Override
  public void onResult(int paramInt, String paramString, Object paramObject)
  {
    // For every result, loading and the pull header are ended and pull-to-load is turned back on.
    // This undoes any end-of-list state left by LoadMoreCallback.
    LoadingUtil.dismiss();
    this.refreshTask.fragment.listView.stopRefresh();
    this.refreshTask.fragment.listView.setPullLoadEnable(true);
    if (paramInt == 0)
    {
      // The list is replaced, not merged, so earlier loaded pages are dropped; RefreshTask has
      // already reset pageIndex to 1.
      this.refreshTask.fragment.courseList = ((List)paramObject);
      if (this.refreshTask.fragment.refreshing)
      {
        Toast.makeText(this.refreshTask.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
        this.refreshTask.fragment.listView.setPullLoadEnable(true);
        XListView localXListView = this.refreshTask.fragment.listView;
        localXListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
        this.refreshTask.fragment.refreshing = false;
      }
    }
    else
    {
      Toast.makeText(this.refreshTask.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
    }
    // On failure courseList keeps its previous value, so refreshAdapter redraws the old data or
    // shows the empty view.
    this.refreshTask.fragment.messageHandler.sendEmptyMessage(100);
  }
}
