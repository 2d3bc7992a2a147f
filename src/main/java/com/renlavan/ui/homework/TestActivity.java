/*
 * Lists the user's test history in a grid and opens TestDetailActivity for the tapped entry,
 * passing that TestHistory as the "history" extra. Loading is asynchronous: initViews asks
 * TestHistoryServiceImpl for page pageNum of size pageSize, and a HistoryLoadCallback built on
 * this activity receives the answer.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.test.TestHistoryServiceImpl;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class TestActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleText;
	private ImageView backButton;

	private long courseId;

	GridView gridView;

	TestHistoryAdapter listAdapter;

	/**
	 * Pages are numbered from 1, and only the first page of ten is requested.
	 */
	private int pageNum = 1;

	private int pageSize = 10;

	List<TestHistory> testList;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		gridView = (GridView) findViewById(R.id.course_list);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText("测验列表");

		TestHistoryServiceImpl.getInstance().loadTestHistory(
				BaseApi.getUserId(), pageNum, pageSize, new HistoryLoadCallback(this));

		gridView.setOnItemClickListener(this);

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
		setContentView(R.layout.paperlist_activity);
		// The launching Intent must carry a Bundle; getLong yields 0 when the "crId" key is
		// absent.
		courseId = getIntent().getExtras().getLong("crId");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The grid position indexes testList directly, so the grid must be showing that same list.
		bundle.putSerializable("history", testList.get(position));
		ActivityNavigator.startActivity(this, TestDetailActivity.class, bundle);

	}
}
