/*
 * Counts down TestDetailActivity's state value in steps of 1000. Each message 100 subtracts 1000,
 * shows the result in scoreText through DateUtil with pattern HH:mm:ss, and posts another message
 * 100 after handlerDelay while the value stays positive.
 */
package com.renlavan.ui.homework;

import android.os.Handler;
import android.os.Message;

import com.renlavan.buslogic.util.DateUtil;

class CountdownHandler extends Handler
{
  final TestDetailActivity activity;

  CountdownHandler(TestDetailActivity paramTestDetailActivity)
  {
    this.activity = paramTestDetailActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 100:
      this.activity.state = (-1000 + this.activity.state);
      this.activity.scoreText.setText(DateUtil.format("HH:mm:ss", this.activity.state));
      if (this.activity.state > 0)
      {
        Message localMessage = this.activity.handler.obtainMessage(100);
        this.activity.handler.sendMessageDelayed(localMessage, this.activity.handlerDelay);
        break;
      }
      // Once state reaches zero or below, a fixed zero text is shown and no new message is posted,
      // so the countdown stops. A state of 3000 shows 2000, then 1000, then the zero text.
      this.activity.scoreText.setText("00:00:00");
      break;
    default:
      break;
    }
  }
}
