/*
 * Runs an interactive paper in a WebView for the HtmlBean passed as the serializable extra param,
 * building the page address from the user id and the paper's fields. Back, from the button or the
 * key, closes at once only when pageState is 1 or a flag is set. Otherwise it hands the decision
 * to the page's isFinish(). Every exit also deletes the WebView databases and cache folders.
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.io.File;

public class AnalyseHtmlActivity extends BaseTitleActivity implements
		View.OnClickListener {

	WebView webView;
	private TextView titleView;
	private ImageView backButton;
	ConfirmDialog testController;
	private String url = "http://hw.exam.example:3880/studentPaperIndex.html?userId=";
	HtmlBean paper;
	/**
	 * 1 lets back exit immediately; any other value sends back through the flags below and then
	 * the page.
	 */
	int pageState = 1;
	/**
	 * Each flag is reset to false as it is used, so one setting permits exactly one exit.
	 */
	boolean finishedFlag = false;
	boolean exitFlag = false;

	private void initView() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title_view);
		webView = (WebView) findViewById(R.id.test_webview);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText(paper.getPaper_name());

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);

		// 开启 Application Caches 功能
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Databases and the app cache share one webcache folder under internal files, which
		// clearCache deletes.
		String appCachePath = getFilesDir().getAbsolutePath() + "/webcache";
		webSettings.setDatabasePath(appCachePath);
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAppCacheEnabled(true);

		LoadingUtil.show(this);
		webView.setWebChromeClient(new AnalyseChromeClient(this));
		// 将 JS 桥接对象以 demo 为名暴露给网页
		webView.addJavascriptInterface(new AnalyseJsBridge(this), "demo");

		// For example, wkid 5, destId 7, patype 1, pwtype 2 and clasHourId 9 give a query that
		// continues &wkid=5&periodNum=2&mt=android&destId=7&patype=1&pwtype=2&clasHourId=9.
		url = url + BaseApi.getUserId()+"&teacharId=0&hwId=0" + "&wkid="
				+ paper.getWkid() + "&periodNum=2&mt=android" + "&destId="
				+ paper.getDestId() + "&patype=" + paper.getPatype()
				+ "&pwtype=" + paper.getPwtype() + "&clasHourId="
				+ paper.getClasHourId();

		// seType is added only when nonzero; 0 leaves the parameter out entirely.
		if (paper.getSeType() != 0)
			url = url + "&seType=" + paper.getSeType();

		webView.loadUrl(url);
		webView.setWebViewClient(new AnalyseWebViewClient(this));
		System.out.println("--------baseUrl------" + url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:

			// Same decision order as onBackPressed: pageState 1, then exitFlag, then finishedFlag,
			// and finally the page.
			if (pageState == 1) {
				this.finish();
				clearCache();
			} else {
				if (exitFlag) {
					exitFlag = false;
					this.finish();
					clearCache();
				} else {
					if (finishedFlag) {
						finishedFlag = false;
						this.finish();
						clearCache();
					} else {
						webView.loadUrl("javascript:isFinish()");
					}
				}
			}

			break;
		// Both dialog actions dismiss testController first, so it must already be set when these
		// ids are clicked.
		case R.id.restart_test:
			testController.dismiss();
			webView.loadUrl("javascript:reStartTest()");
			break;
		case R.id.cancel_test:
			testController.dismiss();
			this.finish();
			clearCache();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// param must hold an HtmlBean before initView runs, because the title and URL both read
		// from it.
		paper = (HtmlBean) getIntent().getExtras().getSerializable("param");
		setContentView(2130903049);
		initView();
	}

	/**
	 * Deleting the two databases by name and deleting the folders are separate steps. An exception
	 * from deleteDatabase is printed, and both folders are still removed afterwards.
	 */
	public void clearCache() {
		try {
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}

		File cachePath = new File(getFilesDir().getAbsolutePath()
				+ "/webcache");

		File cachePath2 = new File(getCacheDir().getAbsolutePath()
				+ "/webviewCache");

		if (cachePath2.exists())
			AppGlobals.deleteRecursively(cachePath2);

		if (cachePath.exists())
			AppGlobals.deleteRecursively(cachePath);
	}

	@Override
	public void onBackPressed() {

		if (pageState == 1) {
			finish();
			clearCache();
		} else {
			if (exitFlag) {
				exitFlag = false;
				finish();
				clearCache();
			} else {
				if (finishedFlag) {
					finishedFlag = false;
					finish();
					clearCache();
				} else {
					webView.loadUrl("javascript:isFinish()");
				}
			}
		}
	}

}
