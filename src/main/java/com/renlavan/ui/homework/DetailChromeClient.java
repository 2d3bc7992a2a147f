/*
 * Chrome client for TestDetailActivity's web view. It confirms every JavaScript alert without a
 * dialog and hides the loading indicator once progress reaches 100.
 */
package com.renlavan.ui.homework;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class DetailChromeClient extends WebChromeClient
{
  final TestDetailActivity activity;

  DetailChromeClient(TestDetailActivity paramTestDetailActivity)
  {
    this.activity = paramTestDetailActivity;
  }

  @Override
  public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    paramJsResult.confirm();
    return true;
  }

  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
    // Progress 100 is the only value that dismisses the indicator, so a page that never finishes
    // loading leaves it shown.
    if (paramInt == 100)
      LoadingUtil.dismiss();
  }
}
