/*
 * Shows an activity detail web page whose address arrives in the "code" extra. Platform and user
 * parameters are added before the page loads in a JavaScript-enabled WebView. The loading
 * indicator is shown just before the load, and QrcodeChromeClient and QrcodeWebViewClient receive
 * the page events.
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
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class QrcodeActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	WebView webView;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_service_detail);
		// getExtras() is used without a check, so the starting intent must carry extras.
		url = getIntent().getExtras().getString("code");
		initView();
	}

	private void initView() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.back_btn);
		webView = (WebView) findViewById(R.id.web);
		titleText.setText("活动详情");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		webView.setWebChromeClient(new QrcodeChromeClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// A wide viewport with overview mode fits the page to the screen width; zoom is allowed
		// but the on-screen zoom buttons are hidden.
		settings.setUseWideViewPort(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		LoadingUtil.show(this);
		// Adds parameters with "&", so the "code" URL must already contain a query part. The
		// userId parameter is given the value of BaseApi.getUserId().
		url = url + "&mt=android&userId=" + BaseApi.getUserId();
		webView.loadUrl(url);
		webView.setWebViewClient(new QrcodeWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

}
