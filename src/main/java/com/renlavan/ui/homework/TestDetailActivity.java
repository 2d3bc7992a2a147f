/*
 * Lets the user take one test in a WebView and returns to HomeWorkActivity with result code 200.
 * The page address carries the test's teacher, paper and test ids and its duration as downTime.
 * DetailChromeClient, DetailWebViewClient and a JsBridge exposed to the page as "demo" all receive
 * this activity. Both the title-bar back button and the hardware back key return the entry's
 * position in the "position" extra.
 */
package com.renlavan.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.Random;

public class TestDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	/**
	 * These fields are package-private, so they are visible to the helper classes in this package.
	 */
	TextView scoreText;

	WebView webView;

	TestHistory testHistory;

	int state;

	private String url = "http://www.schoolportal.example/portal/paperContoller/studentPaper?userId=";

	/**
	 * Starts at 1000 and is package-private.
	 */
	int handlerDelay = 1000;

	/**
	 * Created during field initialization, so it already exists before onCreate runs.
	 */
	Handler handler = new CountdownHandler(this);

	private void initViews() {
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		scoreText = (TextView) findViewById(R.id.testdetail_score);
		webView = (WebView) findViewById(R.id.work_webview);

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setUseWideViewPort(true);
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		setting.setLoadWithOverviewMode(true);
		setting.setJavaScriptEnabled(true);

		LoadingUtil.show(this);
		webView.setWebChromeClient(new DetailChromeClient(this));
		// The page reaches the JsBridge's @JavascriptInterface methods through the global name
		// demo; it is registered before loadUrl so the first load can already use it.
		webView.addJavascriptInterface(new JsBridge(this), "demo");

		Random random = new Random();
		// Appends userId, teacharId, paperId, testid, ftype=1, downTime taken from getDuration,
		// mt=android and a random int, so each load's address differs.
		url = url + BaseApi.getUserId() + "&teacharId="
				+ testHistory.getTeacher_id() + "&paperId="
				+ testHistory.getPaperid() + "&testid="
				+ testHistory.getTest_id() + "&ftype=" + 1 + "&downTime=" + testHistory.getDuration() 
				+ "&mt=android&random=" + random.nextInt();
		webView.loadUrl(url);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText(testHistory.getSe_title());
		webView.setWebViewClient(new DetailWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			// Result 200 makes HomeWorkActivity.onActivityResult forward the Intent, with the
			// entry's position, to the test fragment.
			Intent intent = new Intent(this, HomeWorkActivity.class);
			intent.putExtra("position", testHistory.getPosition());
			setResult(200, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testdetail_activity);
		testHistory = (TestHistory) getIntent().getExtras().getSerializable(
				"history");
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so it returns the same result as the title-bar button
		// instead of finishing with no result.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			Intent intent = new Intent(this, HomeWorkActivity.class);
			intent.putExtra("position", testHistory.getPosition());
			setResult(200, intent);
			finish();
			return true;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
