/*
 * Lets the user do one homework in a WebView for the MybuyCourse passed as the "course" extra.
 * initViews loads a page addressed by teacher, paper, homework (sa_id) and period number. It
 * attaches a chrome client that dismisses the loading indicator, a WebView client that keeps links
 * inside the view, and a WorkDetailJsBridge that the page calls as "demo" to move to
 * WorkAnsActivity. Leaving by the back button or the back key sets result 100 with the course's
 * position, which HomeWorkActivity routes to the work fragment.
 */
package com.renlavan.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.Random;

public class WorkDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	private LinearLayout contentLayout;

	/**
	 * Package-private because WorkDetailWebViewClient loads into webView and WorkDetailJsBridge
	 * reads course.
	 */
	WebView webView;

	MybuyCourse course;

	private String url = "http://www.schoolportal.example/portal/paperContoller/studentPaper?userId=";

	private void initViews() {
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		contentLayout = (LinearLayout) findViewById(R.id.mybuy_content);
		webView = (WebView) findViewById(R.id.work_webview);

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setUseWideViewPort(true);
		setting.setDisplayZoomControls(false);
		setting.setSupportZoom(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		setting.setLoadWithOverviewMode(true);
		setting.setJavaScriptEnabled(true);

		// WorkDetailChromeClient dismisses this once the page's progress reaches 100.
		LoadingUtil.show(this);
		webView.setWebChromeClient(new WorkDetailChromeClient(this));
		// Registered before loadUrl so the first page load can already call clickOnAndroid through
		// demo.
		webView.addJavascriptInterface(new WorkDetailJsBridge(this), "demo");

		Random random = new Random();
		// For example
		// ...userId=<id>&teacharId=<t>&paperId=<p>&hwId=<sa_id>&periodNum=<n>&mt=android&random=<int>;
		// the random int makes each address distinct.
		url = url + BaseApi.getUserId() + "&teacharId="
				+ course.getTeacher_id() + "&paperId=" + course.getPaperid()
				+ "&hwId=" + course.getSa_id() + "&periodNum="
				+ course.getPeriod_num() + "&mt=android&random="
				+ random.nextInt();
		webView.loadUrl(url);
		System.out.println("----------baseurl" + url);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText(course.getSa_title());
		contentLayout.setOnClickListener(this);
		webView.setWebViewClient(new WorkDetailWebViewClient(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			Intent intent = new Intent(this, HomeWorkActivity.class);
			intent.putExtra("position", course.getPosition());
			// Result 100 is the code that HomeWorkActivity forwards to its work fragment.
			setResult(100, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workdetail_activity);
		course = (MybuyCourse) getIntent().getExtras().getSerializable(
				"course");
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so it returns the same result and position as the title-bar
		// button.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			Intent intent = new Intent(this, HomeWorkActivity.class);
			intent.putExtra("position", course.getPosition());
			setResult(100, intent);
			finish();
			return true;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
