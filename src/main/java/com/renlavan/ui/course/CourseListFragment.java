/*
 * Lists the courseware of one classroom and opens its entries. Each resume rebinds the list and
 * runs CourseListLoader on a new thread. CourseListCallback2 then stores courseList and posts to
 * RefreshHandler2, which calls showCourseList. A cwd file opens the blackboard with request code
 * 10, and that result starts CountdownHandler2, which blocks the next cwd launch for about five
 * seconds.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.FloatWindowPermissionUtil;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;
import com.renlavan.ui.blackboard.BlackboardActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends Fragment implements View.OnClickListener, XListViewListener{
	private View rootView;
	private LinearLayout emptyView;
	XListView listView;
	private CourseWareAdapter2 adapter;
	private Bundle arguments;
	long crId;
	private long teacherId;
	/**
	 * Page 1 with up to 100 entries is requested, and load-more is never enabled, so no further
	 * pages are fetched.
	 */
	int pageNum = 1;
	int pageSize = 100;
	PayService courseService;
	
	List<CourseWareInfo> courseList = new ArrayList<CourseWareInfo>();
	Runnable loadRunnable = new CourseListLoader(this);
	Handler refreshHandler = new RefreshHandler2(this);
	/**
	 * When true, the callback shows a toast, stamps the refresh time and clears this flag.
	 */
	boolean refreshing = false;
	private ConfirmDialog promptDialog;
	/**
	 * Starts at 5000 so playback is allowed at once. onActivityResult resets it to 0, and onClick
	 * refuses a cwd launch until CountdownHandler2 brings it back to 5000.
	 */
	int elapsedMillis = 5000;
	int intervalMillis = 1000;
	Handler timerHandler = new CountdownHandler2(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_course_list2, null);
		
		// 获取crid
		arguments = getArguments();
		// Both ids are read without defaults, so the fragment's arguments must be non-null.
		// getLong yields 0 for an absent key.
		crId = arguments.getLong("crId");
		teacherId = arguments.getLong("teacherId");
		
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10:
			// 注册定时器
			elapsedMillis = 0;
			// With elapsedMillis at 0 and intervalMillis at 1000, the first tick fires after one
			// second, and the fifth tick restores 5000 about five seconds after the return.
			Message msg = timerHandler.obtainMessage(CountdownHandler2.MSG_COUNT);
			timerHandler.sendMessageDelayed(msg, intervalMillis);
			break;

		default:
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Views and the load are set up in onResume rather than onCreateView, so each return to
		// the fragment fetches the list again.
		initViews();
	}

	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.list);
		emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()).toString());
		
		courseService = ClassroomApi.getInstance();
		LoadingUtil.show(getActivity());
		// The network call runs off the main thread, and its result comes back through
		// CourseListCallback2.
		new Thread(loadRunnable).start();
	}

	/**
	 * Called via RefreshHandler2. A new adapter is built each time over the current courseList,
	 * with this fragment handling its clicks.
	 */
	final void showCourseList() {
		if (courseList != null && courseList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new CourseWareAdapter2(getActivity(), courseList, this);
			listView.setAdapter(adapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_download_course:
			// The icon's tag must hold its row index as an Integer, and that index is used to look
			// up courseList.
			int index = (Integer) v.getTag();
			CourseWareInfo cw = courseList.get(index);
			Bundle bundle = new Bundle();
			HtmlBean bean = new HtmlBean();
			bean.setPaper_name(cw.getPeriod_name());
			bean.setWkid(cw.getWp_id());
			bean.setDestId(0);
			bean.setPwtype(2);
			bean.setPatype(1);
			bean.setClasHourId((int) cw.getPeriod_id());
			bundle.putSerializable("param", bean);
			ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
			break;
		case R.id.iv_play_period:
			int i = (Integer) v.getTag();
			CourseWareInfo course = courseList.get(i);
			if (course != null) {
				String url = course.getRes_url();
				if (url == null || url.equals("")) {
					Toast.makeText(getActivity(), "课件地址不正确,请稍后再试", Toast.LENGTH_SHORT).show();
					return;
				}
				// The suffix is the text after the last dot: lesson.mp4 gives mp4, and a URL with
				// no dot yields the whole string. Any suffix other than cwd goes to the plain
				// video screen.
				String s_suffix = url.substring(url.lastIndexOf(".") + 1, url.length());
				if (!s_suffix.equals("cwd")) {
					Bundle args = new Bundle();
					args.putString("view_url", url);
					ActivityNavigator.startActivity(getActivity(), CommonVideoActivity.class, args);
					return;
				}
				// Two permission checks guard the cwd path. Either one shows a confirm dialog
				// whose buttons come back to this method as shi and fou.
				if (FloatWindowChecker.check(getActivity())
						&& !FloatWindowPermissionUtil.hasPermission(getActivity())) {
					promptDialog = new ConfirmDialog(getActivity(), this, "提示",
							"请打开显示悬浮窗！否则将无法移动悬浮窗！");
					promptDialog.centerAndResize();
					promptDialog.setTouchOutsideCancelable(false);
					promptDialog.show();
					return;
				}
				if (FloatWindowPermissionUtil.needsManualGrant()
						&& !FloatWindowPermissionUtil.hasPermission(getActivity())) {
					promptDialog = new ConfirmDialog(getActivity(), this, "提示",
							"请在该应用的权限管理中打开悬浮窗口,否则将无法移动悬浮窗！");
					promptDialog.centerAndResize();
					promptDialog.setTouchOutsideCancelable(false);
					promptDialog.show();
					return;
				}							
				
				// Only a cwd launch is gated by the countdown, and request code 10 makes
				// onActivityResult restart it.
				if(elapsedMillis != 5000){
					Toast.makeText(getActivity(), "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();
				}else{
					Bundle data = new Bundle();
					BlackParam param = new BlackParam();
					param.setCrId((int) crId);
					param.setTeacherId((int) teacherId);
					param.setRoom_name(course.getPeriod_name());
					param.setJump_type(1);
					param.setRes_url(url);
					data.putSerializable("blackParam", param);
					ActivityNavigator.startActivity(getActivity(), BlackboardActivity.class, data, 10);
				}
			}
			break;
		case R.id.shi:
			// promptDialog is set by one of the permission branches above before these buttons can
			// be clicked.
			promptDialog.dismiss();
			FloatWindowPermissionUtil.openPermissionSettings(getActivity());
			break;
		case R.id.fou:
			promptDialog.dismiss();
			break;
		}
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}

}
