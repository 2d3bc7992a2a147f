/*
 * Chrome client for AnalyseChartH5Activity: it confirms JavaScript alerts without showing a dialog
 * and dismisses the loading indicator when the chart page finishes loading.
 */
package com.renlavan.ui.report;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class ChartWebChromeClient extends WebChromeClient {
final AnalyseChartH5Activity activity;
ChartWebChromeClient(AnalyseChartH5Activity analysechartactivity) {
    super();
		activity = analysechartactivity;
}
	  @Override  
	        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {  
	               //此方法用于处理JavaScript中的alert  
	               result.confirm();  
	               // Returning true after confirm() marks the alert as handled, so the page's
	               // script resumes and WebView shows nothing.
	               return true;  
	        } 
	  @Override
	    public void onProgressChanged(WebView view, int newProgress) {
	        super.onProgressChanged(view, newProgress);
		 // The indicator is dismissed only at full progress.
		 if(newProgress == 100){
			 LoadingUtil.dismiss();
		 }
	    }
}
