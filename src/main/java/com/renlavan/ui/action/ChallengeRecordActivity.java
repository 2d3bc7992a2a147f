/*
 * Lists paged challenge records for one entry passed in as info. onCreate reads info before
 * inflating the layout, fills the subject and grade headers from it, and starts RecordLoadTask on
 * a background thread for the first page. Pull-to-refresh resets page to 1 and reruns that task.
 * Load-more increments page, fills the shared PkParam from info and calls listPkRecords with
 * ChallengeRecordLoadCallback. records, page, refreshing and handler are package-visible, so the
 * task, callback and handler can update them before updateList redraws.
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
import com.renlavan.buslogic.bean.PKList;
import com.renlavan.buslogic.bean.PkParam;
import com.renlavan.buslogic.bean.PkSomeInfo;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRecordActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView subjectView;
	private TextView gradeView;
	ChallengeRecordAdapter adapter;
	XListView listView;
	ChampionApi service;
	ChallengeRecordActivity activity;
	private LinearLayout emptyView;
	/**
	 * Gives the header its names and every page request its subject and grade ids; it must be set
	 * in onCreate before any load starts.
	 */
	PkSomeInfo info;
	List<PKList> records = new ArrayList<PKList>();
	int page = 1;
	int pageSize = 10;
	boolean refreshing = false;
	/**
	 * A single parameter object is reused; each load-more overwrites all five fields before the
	 * call.
	 */
	PkParam param = new PkParam();

	/**
	 * Replaces the adapter on every call. A null or empty records list stops the refresh header
	 * and shows the empty layout.
	 */
	final void updateList() {
		if (records == null || records.size() < 1) {
			listView.stopRefresh();
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		adapter = new ChallengeRecordAdapter(activity, records);
		listView.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		// page returns to 1 and load-more is enabled again, so paging starts over from the first
		// page after a refresh.
		page = 1;
		refreshing = true;
		listView.setPullLoadEnable(true);
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// Example: after the first page, one load-more sends page 2 with pageSize 10, covering
		// records 11 to 20 for this subject and grade.
		page++;
		param.setUserId(BaseApi.getUserId());
		param.setPage(page);
		param.setPageSize(pageSize);
		param.setSubjectId(info.getSubject_id());
		param.setGradeId(info.getGrade_id());

		service.listPkRecords(param, new ChallengeRecordLoadCallback(this));

	}

	private Runnable loadRunnable = new RecordLoadTask(this);
	Handler handler = new ChallengeRecordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Read before any view work, because its grade and subject names fill the header below and
		// its ids drive every page request.
		info = (PkSomeInfo) getIntent().getExtras().getSerializable("info");
		setContentView(R.layout.challen_record_layout);

		backButton = (ImageView) findViewById(R.id.header_left_img);
		titleView = (TextView) findViewById(R.id.header_title);
		listView = (XListView) findViewById(R.id.award_list);
		emptyView = (LinearLayout) findViewById(R.id.empty_list_layout);
		subjectView = (TextView) findViewById(R.id.subject_text);
		gradeView = (TextView) findViewById(R.id.grade_text);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("挑战记录");

		gradeView.setText(info.getGrade_name());
		subjectView.setText(info.getSubject_name());

		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));

		service = Champion.getInstance();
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
