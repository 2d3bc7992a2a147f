/*
 * Receives the test history for TestActivity. On code 0 it stores the list in the activity, and
 * only when that list has items does it build a TestHistoryAdapter for the grid. Any other code
 * shows the message as a toast.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class HistoryLoadCallback
  implements ResultCallback
{
  final TestActivity activity;

  HistoryLoadCallback(TestActivity paramTestActivity)
  {
    this.activity = paramTestActivity;
  }

  @Override
  public void onResult(int paramInt, String paramString, Object paramObject)
  {
    if (paramInt == 0)
    {
      this.activity.testList = ((List)paramObject);
      // An empty result still replaces testList but leaves the grid's current adapter, if any,
      // attached.
      if (this.activity.testList.size() > 0)
      {
        this.activity.listAdapter = new TestHistoryAdapter(this.activity, this.activity.testList);
        this.activity.gridView.setAdapter(this.activity.listAdapter);
      }
    }
    else
    {
      Toast.makeText(this.activity, paramString, Toast.LENGTH_SHORT).show();
    }
  }
}
