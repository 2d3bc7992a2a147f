/*
 * Chrome client for a WorkAnsActivity web view: it confirms JavaScript alerts and dismisses the
 * loading indicator when the page finishes.
 */
package com.renlavan.ui.homework;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class WorkAnsChromeClient extends WebChromeClient {
final WorkAnsActivity activity;
WorkAnsChromeClient(WorkAnsActivity workansactivity) {
    super();
		activity = workansactivity;
}
	  /**
	   * The alert is marked as handled and confirmed, so no dialog is shown.
	   */
	  @Override  
	        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {  
	               //此方法用于处理JavaScript中的alert  
	               result.confirm();
	               // Confirming the result lets the page's script continue, and returning true
	               // keeps WebView from handling the alert itself.
	               return true;  
	        } 
	  @Override
	    public void onProgressChanged(WebView view, int newProgress) {
	        super.onProgressChanged(view, newProgress);
		 // Only a full 100 dismisses the indicator, so it stays visible through partial progress.
		 if(newProgress == 100){
			 LoadingUtil.dismiss();
		 }
	    }
}
