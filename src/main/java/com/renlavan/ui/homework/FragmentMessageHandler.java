/*
 * Runs list rebuilding on the thread that owns this handler. RefreshCallback sends message 100,
 * which calls HomeworkFragment.refreshAdapter; every other code is ignored.
 */
package com.renlavan.ui.homework;

import android.os.Handler;
import android.os.Message;

class FragmentMessageHandler extends Handler
{
  final HomeworkFragment fragment;

  FragmentMessageHandler(HomeworkFragment paramMyCourseFragment)
  {
    this.fragment = paramMyCourseFragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 100:
      this.fragment.refreshAdapter();
      break;
    default:
      break;
    }
  }
}
