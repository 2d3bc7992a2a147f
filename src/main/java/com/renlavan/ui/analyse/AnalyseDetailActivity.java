/*
 * Shows a paper's answer detail page in a WebView under a fixed title. onCreate reads the int
 * extras wkid, type and wtadId. initView then appends them, with the user id and fixed query
 * parameters, to the base address and loads it with JavaScript enabled. The back button simply
 * finishes the activity.
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class AnalyseDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {

	WebView webView;
	private TextView titleView;
	private ImageView backButton;
	private String url = "http://hw.exam.example:3880/studentPaperResult.html?userId=";
	private int wkid;
	private int type;
	private int wtadId;

	private void initView() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title_view);
		webView = (WebView) findViewById(R.id.test_webview);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("试卷答案详情");

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);

		LoadingUtil.show(this);
		webView.setWebChromeClient(new AnalyseDetailChromeClient(this));

		// For example, with wkid 12, type 3 and wtadId 45, the query ends in
		// &wkid=12&ftype=null&pwtype=3&mt=android&T_WTAD_ID=45. url is changed in place, so each
		// call appends onto the previous value.
		url = url + BaseApi.getUserId()+"&teacharId=0&wkid="+wkid+"&ftype=null&pwtype="+type+"&mt=android&T_WTAD_ID="+wtadId;
		webView.loadUrl(url);
		webView.setWebViewClient(new AnalyseDetailWebClient(this));
		System.out.println("-------base----" + url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras Bundle must exist, and these fields must be read before initView builds the
		// URL; a missing key reads as 0.
		this.wkid = getIntent().getExtras().getInt("wkid");
		this.type = getIntent().getExtras().getInt("type");
		this.wtadId = getIntent().getExtras().getInt("wtadId");
		setContentView(2130903048);
		initView();
	}
}
