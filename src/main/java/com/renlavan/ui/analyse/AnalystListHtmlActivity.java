/*
 * Shows one analysis page in a WebView, built from the HtmlBean passed under "param". The title
 * comes from its paper name, and the URL is the base plus the user id and wkid. JavaScript is on
 * and a bridge is exposed to the page as "demo". The chrome and web clients are built with this
 * activity. The back button and system back share one rule: pageMode 1 just closes. Otherwise, if
 * pageLoaded or dbCleanupPending is set, the screen deletes the WebView databases and closes, or
 * else asks the page through isFinish().
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class AnalystListHtmlActivity extends BaseTitleActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	WebView webView;
	private HtmlBean paramBean;
	ConfirmDialog testHelper;
	
	
	private String baseUrl = "http://analysis.example:3880/resolve.html?userId=";
	int pageMode = 1;
	boolean dbCleanupPending = false;
	boolean pageLoaded = false;
	private void initViews() {		
		backButton = (ImageView) findViewById(R.id.pubtitle_head_back);
		titleView = (TextView) findViewById(R.id.pubtitle_head_title);		
		webView = (WebView) findViewById(R.id.html_content);
		backButton.setVisibility(View.VISIBLE);		
		backButton.setOnClickListener(this);	
		titleView.setText(paramBean.getPaper_name());		
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setDisplayZoomControls(false);
		webSetting.setSupportZoom(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true); 
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDomStorageEnabled(true);
		LoadingUtil.show(this);
		webView.setWebChromeClient(new AnalystListChromeClient(this));
		webView.addJavascriptInterface(new AnalystListJsBridge(this),
						"demo");
		// Appends query parameters to the stored baseUrl, so the field holds the full page URL
		// from here on.
		baseUrl = baseUrl + BaseApi.getUserId() + "&mt=android&whId=" + paramBean.getWkid();
		webView.loadUrl(baseUrl);
		// Set as soon as loading is requested, not when the page finishes; with pageMode other
		// than 1, back then clears the databases and closes.
		pageLoaded = true;
		webView.setWebViewClient(new AnalystListWebViewClient(this));
		System.out.println("--------baseUrl------" + baseUrl);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent()
				.getExtras();
		// Requires extras carrying an HtmlBean under "param"; without them onCreate throws before
		// any view is set up.
		paramBean = (HtmlBean) bundle.getSerializable("param");	
		setContentView(R.layout.activity_analyse_html);		
		initViews();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pubtitle_head_back:
			if (pageMode == 1){
				finish();
			}else {
				if (pageLoaded) {
					// Deletes the app databases with these names, then clears the flag before
					// closing.
					deleteDatabase("webview.db");
					deleteDatabase("webviewCache.db");
					pageLoaded = false;
					finish();
				} else if (dbCleanupPending) {
					deleteDatabase("webview.db");
					deleteDatabase("webviewCache.db");
					dbCleanupPending = false;
					finish();
				} else {
					// let the page decide whether it may be closed
					webView.loadUrl("javascript:isFinish()");
				}
			}			
			break;
		case R.id.btn_test_restart:
			// These buttons belong to the testHelper dialog, which is dismissed before the page's
			// reStartTest is run or the screen is closed.
			testHelper.dismiss();
			webView.loadUrl("javascript:reStartTest()");
			break;
		case R.id.btn_test_finish:
			testHelper.dismiss();
			finish();
			break;
		default:
			break;
		}
	}	
	@Override
	public void onBackPressed() {
		if (pageMode == 1){
			finish();
		}else {
			if (pageLoaded) {
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				pageLoaded = false;
				finish();
			}else if (dbCleanupPending) {
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				dbCleanupPending = false;
				finish();
			} else {
				webView.loadUrl("javascript:isFinish()");
			}
		}		
	}
}
