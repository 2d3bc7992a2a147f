/*
 * Shows an activity-detail web page and sends every attempt to leave it through a confirm dialog.
 * onCreate reads actId from the intent extras before initViews, which builds the page URL from the
 * user id, actId and grade id, registers a JavaScript bridge named demo and loads the page. Both
 * the back key and the header arrow call the page's isFinish() script and open the shared exit
 * dialog. That dialog's two buttons either resume the page through reStartTest() or finish the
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
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class ActionHtmlActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	WebView webView;
	private ConfirmDialog exitDialog;
	private String baseUrl = "http://activity-host.example:3880/activityDetails.html?mt=android&SubjectID=0&userId=";
	private ImageView headerIcon;
	/**
	 * Set in onCreate before initViews, because the URL is built from it; a missing actId extra
	 * reads as 0 through Bundle.getLong.
	 */
	private long actId;

	
	private void initViews() {

		titleView = (TextView) findViewById(R.id.header_title);
		backButton = (ImageView) findViewById(R.id.header_left_img);
		webView = (WebView) findViewById(R.id.web_view);
		headerIcon = (ImageView) findViewById(R.id.header_icon);

		titleView.setText("活动详情");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		webView.setWebChromeClient(new ActionHtmlChromeClient(this));
		WebSettings settings = webView.getSettings();
		// 设置支持javascript脚本
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);

		webView.addJavascriptInterface(new ActionHtmlJsBridge(this), "demo");
		LoadingUtil.show(this);
		
		// Worked example: user id 5, actId 12 and grade 3 give a query ending in
		// userId=5&actId=12&GradeID=3.
		baseUrl+=BaseApi.getUserId()+"&actId="+actId+"&GradeID="+BaseApi.getCurrentUser().getGrade_id();
		System.out.println("------------baseUrl-----" + baseUrl);
		webView.loadUrl(baseUrl);
		webView.setWebViewClient(new ActionHtmlWebViewClient(this));

	}
	
	/**
	 * Builds the dialog lazily and reuses it, so repeated back presses show the same instance;
	 * this activity is passed in as its listener.
	 */
	private void showExitDialog(){
		if (exitDialog == null){
			exitDialog = new ConfirmDialog(this,this,"提示","是否离开当前页面");
			exitDialog.setTouchOutsideCancelable(false);
			exitDialog.centerAndResize();
		}
		
		exitDialog.show();
	}
	

	@Override
	public void onBackPressed() {
		webView.loadUrl("javascript:isFinish()");
		showExitDialog();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_html_layout);
		
        actId = getIntent().getExtras().getLong("actId");

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.header_left_img:
			webView.loadUrl("javascript:isFinish()");
			showExitDialog();
			break;
		// This is the branch that keeps the user on the page: it closes the dialog and asks the
		// page script to restart through reStartTest().
		case R.id.fou:
			exitDialog.dismiss();
			webView.loadUrl("javascript:reStartTest()");
			break;
		case R.id.shi:
			exitDialog.dismiss();
			finish();
			break;
		}

	}
}
