/*
 * Lists the user's gift records in a paged pull-to-refresh list and opens the activity detail page
 * for records of prize type 1. The first page loads on a background thread through
 * AwardListLoadTask. Pull-to-refresh resets page to 1 and sets refreshing before rerunning that
 * task. Load-more increments page and calls getGiftRecords directly with AwardLoadCallback.
 * records, page, refreshing and handler are package-visible, so those helper classes can share
 * them.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.activity.ActivityApi;
import com.renlavan.buslogic.activity.ActivityService;
import com.renlavan.buslogic.bean.GiftRecord;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class AwardListActvity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private ImageView backButton;
	private TextView titleView;
	XListView listView;
	GiftRecordAdapter adapter;
	ActivityApi service;
	AwardListActvity activity;
	private LinearLayout emptyView;
	List<GiftRecord> records = new ArrayList<GiftRecord>();
	int page = 1;
	int pageSize = 10;
	boolean refreshing = false;

	/**
	 * Builds a new adapter from records on every call instead of notifying the old one. A null or
	 * empty list stops the refresh header and shows the empty view.
	 */
	final void updateList() {
		if (records == null || records.size() < 1) {
			listView.stopRefresh();
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		adapter = new GiftRecordAdapter(this, records);
		listView.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		page = 1;
		refreshing = true;
		listView.setPullLoadEnable(true);
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request, so with pageSize 10 the first load-more asks for
		// page 2, records 11 to 20.
		page++;
		service.getGiftRecords(BaseApi.getUserId(), page, pageSize, new AwardLoadCallback(this));

	}

	/**
	 * Field initializers run before onCreate, so the task and the handler hold this activity from
	 * construction onward.
	 */
	private Runnable loadRunnable = new AwardListLoadTask(this);
	Handler handler = new AwardHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.awards_layout);

		activity = this;
		listView = (XListView) findViewById(R.id.award_list);
		backButton = (ImageView) findViewById(R.id.header_left_img);
		titleView = (TextView) findViewById(R.id.header_title);
		emptyView = (LinearLayout) findViewById(R.id.empty_list_layout);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("奖励列表");

		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// The refresh label shows the hour and minute when the screen was created, for example
		// 14:05.
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));

		service = ActivityService.getInstance();
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_img:
			finish();
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int arg2, long id) {
		// position 0 is the list header
		GiftRecord record = records.get(arg2 - 1);
		// A record of prize type 1 opens ActionHtmlActivity with its activity id under actId, the
		// extra that screen reads in onCreate; other types do nothing.
		if(record!=null&&record.getPrize_type()==1){
			Bundle b = new Bundle();
			b.putLong("actId", record.getActivity_id());
			ActivityNavigator.startActivity(this, ActionHtmlActivity.class, b);

		}
		
	}

}
