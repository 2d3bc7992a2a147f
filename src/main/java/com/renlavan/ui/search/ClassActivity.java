/*
 * Lists search results for one course type with pull-to-refresh and load-more paging. onCreate
 * reads the type and a SearchParam from the intent extras, then initViews sets the title and
 * issues the first search. onRefresh and onLoadMore reuse the same SearchParam, changing only its
 * page, and hand each response to a different callback. Tapping a row opens
 * FindCourseDetailActivity for that course and teacher.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.bean.SearchParam;
import com.renlavan.buslogic.search.SearchService;
import com.renlavan.buslogic.search.SearchServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class ClassActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	XListView listView;
	SearchResultAdapter3 adapter;
	List<SearchInfoDe> courseList;
	LinearLayout emptyLayout;
	Handler handler = new ClassActivityHandler(this);
	private SearchService searchService;
	private SearchParam searchParam;
	private ImageView backIcon;
	private TextView titleText;
	/**
	 * Comes from the "type" extra: 1, 2 and 3 each pick a title; any other value leaves the title
	 * as laid out.
	 */
	private int courseType;
	/**
	 * Page requested by the next refresh or load-more; 1 is the first page.
	 */
	int currentPage = 1;

	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.top_img);
		titleText = (TextView) findViewById(R.id.top_title);
		listView = (XListView) findViewById(R.id.recommend_list);
		emptyLayout = (LinearLayout) findViewById(R.id.recommend_list_empty);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("hh:mm",
				System.currentTimeMillis()) + "");
		if (courseType == 1) {
			titleText.setText("一对一");
		} else if (courseType == 2) {
			titleText.setText("班课");
		} else if (courseType == 3) {
			titleText.setText("录播课");
		}
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// The first search sends searchParam with whatever page it carried in the intent;
		// currentPage is not applied here.
		searchService.searchTutors(searchParam, new InitialLoadCallback(this));
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 also rewinds later load-mores, which count up from here.
		currentPage = 1;
		searchParam.setPage(currentPage);
		searchService.searchTutors(searchParam, new RefreshCallback(this));
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. If the load fails, it is lowered again, so the
		// next load-more asks for the same page.
		currentPage++;
		searchParam.setPage(currentPage);
		searchService.searchTutors(searchParam, new LoadMoreCallback2(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_list);
		// The intent must carry extras: without them getExtras() returns null and this line
		// throws. A missing "type" reads as 0, and a missing "param" leaves searchParam null.
		courseType = getIntent().getExtras().getInt("type");
		// The service is fetched before initViews because initViews starts the first search.
		searchService = SearchServiceImpl.getInstance();
		searchParam = (SearchParam) getIntent().getExtras().getSerializable(
				"param");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// Row positions are one ahead of courseList indexes, so position 1 opens
		// courseList.get(0).
		bundle.putLong("crId", courseList.get(position - 1).getCr_id());
		bundle.putLong("teacherId", courseList.get(position - 1).getTeacher_id());
		ActivityNavigator.startActivity(ClassActivity.this, FindCourseDetailActivity.class,
				bundle);
	}
}
