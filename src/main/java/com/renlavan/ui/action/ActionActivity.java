/*
 * Shows one WebView screen titled 活动简介 with a back arrow in the shared header. onCreate inflates
 * the layout, then initViews binds the header views, configures the WebView, shows the loading
 * indicator, attaches the chrome client and loads the url field. The back arrow only finishes the
 * activity.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.ui.user.BaseTitleActivity;

public class ActionActivity extends BaseTitleActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private WebView webView;
	private String url = "";

	/**
	 * Must run after setContentView, because every findViewById lookup here resolves against the
	 * inflated action_layout.
	 */
	private void initViews() {

		backButton = (ImageView) findViewById(R.id.header_left_img);
		titleView = (TextView) findViewById(R.id.header_title);
		webView = (WebView) findViewById(R.id.web_view);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("活动简介");
		WebSettings settings = webView.getSettings();
		// 设置支持javascript脚本
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);

		// Wide viewport plus overview mode opens the page zoomed out to fit the screen width,
		// while zooming stays allowed without the on-screen buttons.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		LoadingUtil.show(this);
		webView.setWebChromeClient(new ActionChromeClient(this));
		webView.loadUrl(url);

		System.out.println("-------base----"+url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_layout);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.header_left_img:
			finish();
			break;
		}

	}
}
