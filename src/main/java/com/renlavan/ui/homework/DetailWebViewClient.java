/*
 * Keeps link navigation inside TestDetailActivity's web view. Each requested URL is loaded into
 * activity.webView, and true is returned so WebView does not handle the link itself.
 */
package com.renlavan.ui.homework;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient
{
  final TestDetailActivity activity;

  DetailWebViewClient(TestDetailActivity paramTestDetailActivity)
  {
    this.activity = paramTestDetailActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    this.activity.webView.loadUrl(paramString);
    return true;
  }
}
