/*
 * Shows the results of one homework in a WebView. teacharId and hwId come in as long extras, and
 * initViews appends them, the user id, ftype 0 and a random int to a result-page address before
 * loading it and attaching WorkAnsChromeClient. The back button only closes the screen and sets no
 * result.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.Random;

public class WorkAnsActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	private WebView webView;

	/**
	 * A different base page from the paper screens; the query starts with userId.
	 */
	private String url = "http://www.schoolportal.example/portal/paperContoller/studentPaperResult.htm?userId=";

	private long teacherId;

	private long homeworkId;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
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
		Random random = new Random();
		// ftype is 0 here, against 1 in the test screens. For example, teacharId 7 and hwId 42
		// give ...&teacharId=7&hwId=42&ftype=0&random=<int>.
		url = url + BaseApi.getUserId() + "&teacharId=" + teacherId + "&hwId="
				+ homeworkId + "&ftype=" + 0 + "&random="
				+ random.nextInt();
		webView.loadUrl(url);
		// Prints the full address to standard output.
		System.out.println("----------baseurl----结果--" + url);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText("作业答案详情");

		webView.setWebChromeClient(new WorkAnsChromeClient(
				WorkAnsActivity.this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workans_activity);

		// Bundle.getLong returns 0 for an absent key, so missing extras put ids of 0 into the
		// address instead of raising an error.
		teacherId = getIntent().getExtras().getLong("teacharId");
		homeworkId = getIntent().getExtras().getLong("hwId");
		initViews();
	}
}
