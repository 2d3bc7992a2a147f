/*
 * Shows a paged, pull-to-refresh list of courses whose kind comes from the int extra "type".
 * initViews sets the title for that kind, configures the XListView and starts loadTask on a
 * background thread. handler holds the callbacks, and refreshList rebuilds the adapter from
 * courses or shows the empty view. Load-more asks courseService for the next page, and a tap on a
 * row opens one of two detail screens depending on the kind.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class MyCourseActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener{
	private TextView titleView;
	private ImageView backButton;
	XListView listView;
	MyCourseAdapter adapter;
	int courseType;
	private LinearLayout emptyView;
	private void initViews() {
		listView = (XListView) this.findViewById(R.id.my_course_listview);
		titleView = (TextView) this.findViewById(R.id.title_text_center);
		backButton = (ImageView) this.findViewById(R.id.title_back);
		emptyView = (LinearLayout) this.findViewById(R.id.my_course_empty);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// Type 1 is titled recommended courses, type 2 top courses, and any other value my
		// courses.
		if(courseType == 1) {
			titleView.setText("推荐课程");
		} else if(courseType == 2) {
			titleView.setText("王牌课程");
		} else {
			titleView.setText("我的课程");
		}
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		// The pull header shows the current time as HH:mm when the list is set up.
		listView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
		courseService = ClassroomApi.getInstance();
		LoadingUtil.show(this);
		new Thread(loadTask).start();
	}
	Runnable loadTask = new MyCourseLoader(this);
	List<Mycourse> courses;
	PayService courseService;
	int pageNo = 1;
	int pageSize = 10;
	boolean isRefreshing = false;
	Handler handler = new MyCourseHandler(this);
	/**
	 * A new adapter is built on each call; when courses is null or empty only the empty view is
	 * shown and the list keeps what it had.
	 */
	final void refreshList() {
		if(courses != null && courses.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new MyCourseAdapter(this,courses);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onRefresh() {
		// isRefreshing is set before the same loadTask is rerun; pageNo is not changed here.
		isRefreshing = true;
		LoadingUtil.show(this);
		new Thread(loadTask).start();
	}
	@Override
	public void onLoadMore() {
		// pageNo is advanced before the request; a failed load-more lowers it again, so the next
		// load-more asks for the same page.
		pageNo++;
		courseService.listCourses(BaseApi.getUserId(), pageNo, pageSize, this.courseType, new MyCourseLoadMoreCallback(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
				this.finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		courseType = getIntent().getExtras().getInt("type");
		setContentView(R.layout.buslogic_my_course_layout);
		initViews();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Rows are read at position minus one, so position 1 maps to courses.get(0); type 3 passes
		// the whole course object.
		if(this.courseType == 3) {
			Bundle extra = new Bundle();
			extra.putSerializable("info", this.courses.get(position-1));
			ActivityNavigator.startActivity(this,CourseDetailActivity.class,extra);
		} else {
			Bundle extra = new Bundle();
			// Other types pass only the course and teacher ids, plus type 2 for the detail screen.
			extra.putLong("crId", this.courses.get(position -1).getCr_id());
			extra.putLong("teacherId", this.courses.get(position -1).getTeacher_id());
			extra.putInt("type", 2);
			ActivityNavigator.startActivity(this,MyCourseDetailActivity.class,extra);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
