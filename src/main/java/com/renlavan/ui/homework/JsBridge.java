/*
 * Page script can call methods marked @JavascriptInterface once this object is added to a WebView.
 * clickOnAndroid opens TestAnsActivity with the activity's testHistory; its string argument is
 * unused.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.renlavan.buslogic.util.ActivityNavigator;

final class JsBridge
{
  final TestDetailActivity activity;

  JsBridge(TestDetailActivity paramTestDetailActivity)
  {
    this.activity = paramTestDetailActivity;
  }

  @JavascriptInterface
  public void clickOnAndroid(String paramString)
  {
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("history", this.activity.testHistory);
    ActivityNavigator.startActivity(this.activity, TestAnsActivity.class, localBundle);
    // Finishing the detail screen means pressing back from the answers screen skips past it.
    this.activity.finish();
  }
}
