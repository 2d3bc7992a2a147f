/*
 * Income and expense detail screen. It sets the title, wires the back button and shows a
 * TrendAdapter in an XListView with pull refresh and pull load both disabled. With paging off, the
 * list shows whatever TrendAdapter supplies.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.ui.user.BaseTitleActivity;

public class PaymentActivity extends BaseTitleActivity implements View.OnClickListener, XListViewListener {

	private ImageView backButton;
	private TextView titleText;
	private XListView recordList;
	private LinearLayout loadingLayout;
	private TrendAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_layout);
		initView();
	}

	private void initView() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		recordList = (XListView) findViewById(R.id.listview);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText("收支明细");
		
		recordList.setPullRefreshEnable(false);
		recordList.setPullLoadEnable(false);
		recordList.stopRefresh();
		// hh is a 12-hour field without an AM/PM marker, e.g. 14:05 is shown as 02:05.
		recordList.setRefreshTime("" + DateFormat.format("hh:mm", System.currentTimeMillis()));
		adapter = new TrendAdapter(this);
		recordList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	/**
	 * Pull refresh and pull load are disabled in initView, so the list is not expected to call
	 * either callback.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

}
