/*
 * Shows the user's homework in a grid and opens WorkDetailActivity when an entry is tapped. The
 * list arrives asynchronously: initViews asks WorkService.finishHomework for the user's items, and
 * WorkListCallback stores them in workList, builds workAdapter and attaches it to gridView.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MyHomeWork;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.work.WorkService;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class WorkListActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleText;
	private ImageView backButton;

	/**
	 * Package-private so that WorkListCallback can set these three fields.
	 */
	GridView gridView;

	WorkListAdapter workAdapter;

	List<MyHomeWork> workList;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		gridView = (GridView) findViewById(R.id.course_list);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText("作业列表");

		// Issued after gridView is found, because the callback writes to it.
		WorkService.getInstance().finishHomework(
				BaseApi.getUserId(), new WorkListCallback(this));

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
		setContentView(R.layout.worklist_activity);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// Only the entry's title is passed, under "title_name"; the grid position indexes workList
		// directly.
		bundle.putString("title_name", workList.get(position).getSa_title());
		ActivityNavigator.startActivity(this, WorkDetailActivity.class, bundle);
		// Prints the list size to standard output.
		System.out.println("----------------list-----" + workList.size());
	}
}
