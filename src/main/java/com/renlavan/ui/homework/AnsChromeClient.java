/*
 * Chrome client for TestAnsActivity's web view. It accepts every JavaScript alert without showing
 * a dialog, and it hides the shared loading indicator once the page reports full progress.
 */
package com.renlavan.ui.homework;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class AnsChromeClient extends WebChromeClient
{
  final TestAnsActivity activity;

  AnsChromeClient(TestAnsActivity paramTestAnsActivity)
  {
    this.activity = paramTestAnsActivity;
  }

  @Override
  public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    // Confirming the result and returning true marks the alert as handled, so no dialog appears
    // and the page script continues.
    paramJsResult.confirm();
    return true;
  }

  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
    if (paramInt == 100)
      LoadingUtil.dismiss();
  }
}
