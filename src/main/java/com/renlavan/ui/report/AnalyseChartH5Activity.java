/*
 * Shows one analysis chart as a web page. It reads the title and type extras, configures the
 * WebView and loads a chart URL built from the user id and the type. ChartWebChromeClient hides
 * the loading indicator once the page has fully loaded.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class AnalyseChartH5Activity extends BaseTitleActivity implements
		OnClickListener {
	private ImageView backIcon;
	private TextView titleText;
	private WebView webView;
	/**
	 * The base address ends with the query parameter prefix; initViews appends to this field in
	 * place.
	 */
	private String url = "http://charts.example:3880/chart.html?studentId=";
	private String title;
	private int type;

	/**
	 * Relies on title and type having been read in onCreate before this runs.
	 */
	private void initViews() {
		backIcon = (ImageView) this
				.findViewById(R.id.title_imageView_backLeft);
		titleText = (TextView) this
				.findViewById(R.id.title_textView_title);
		webView = (WebView) this.findViewById(R.id.analyseChartH5_webView);
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		titleText.setText(title);
		// JavaScript is enabled, and a wide viewport with overview mode fits the page to the
		// screen width; zoom is allowed, but no on-screen zoom controls are shown.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// Shown before the load starts and dismissed by ChartWebChromeClient when progress reaches
		// 100.
		LoadingUtil.show(this);
		webView.setWebChromeClient(new ChartWebChromeClient(this));
		// E.g. type 3 adds "&rfType=3" after the value from BaseApi.getUserId().
		url+=BaseApi.getUserId()+"&rfType="+type;
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_imageView_backLeft:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before initViews, which uses them; if "type" is absent, getInt
		// returns 0.
		Bundle bundle = getIntent().getExtras();
		title = bundle.getString("title");
		type = bundle.getInt("type");
		setContentView(R.layout.activity_analyse_chart_h5);
		initViews();
	}
}
