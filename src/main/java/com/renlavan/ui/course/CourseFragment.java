/*
 * Lists the promoted lessons of one classroom and launches them. onCreateView reads the classroom
 * id, shows a loading indicator and starts loadTask on a new thread; its PromoteLoadCallback
 * stores the result in promotes and sends message 0 to refreshHandler, which calls refreshList to
 * bind a PromoteAdapter. Tapping a row opens the course detail; tapping a row's study image, after
 * URL and floating-window permission checks, opens CommonVideoActivity or, for a "cwd" resource,
 * BlackboardActivity with request code 12. elapsedTime, reset on that return and advanced by
 * tickHandler, keeps the blackboard from reopening until it is back at 5000.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.PromoteInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.FloatWindowPermissionUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.search.FindCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends Fragment  implements OnClickListener, OnItemClickListener {


	private Bundle arguments;
	private View rootView;
	private XListView listView;
	private LinearLayout emptyLayout;
	private PromoteAdapter adapter;

	/**
	 * Assigned in onCreateView before the load thread starts, because PromoteLoadTask reads it on
	 * that thread.
	 */
	PayService dataManager;
	int classroomId;

	/**
	 * Replaced wholesale by PromoteLoadCallback; the study-image tags and onItemClick index into
	 * whatever list is current.
	 */
	List<PromoteInfo> promotes = new ArrayList<>();

	Runnable loadTask = new PromoteLoadTask(CourseFragment.this);

	Handler refreshHandler = new RefreshHandler(CourseFragment.this);


	/**
	 * Starts at 5000 so the first blackboard launch is allowed; onActivityResult sets it to 0 and
	 * CountdownHandler counts it back up in steps of 1000.
	 */
	int elapsedTime = 5000;
	int tickInterval = 1000;

	Handler tickHandler = new CountdownHandler(CourseFragment.this);

	private ConfirmDialog floatDialog;


	/**
	 * A null or empty list only shows the empty layout and leaves any earlier adapter in place;
	 * otherwise a new adapter is built with this fragment as the study-image click listener.
	 */
	final void refreshList() {
		if (promotes != null && promotes.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			adapter = new PromoteAdapter(getActivity(), promotes, this);
			listView.setAdapter(adapter);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_course_promote, null);
		arguments = getArguments();
		// Bundle.getInt returns 0 when "crId" is absent.
		classroomId = arguments.getInt("crId");
		listView = (XListView) rootView.findViewById(R.id.list_view);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.stopRefresh();
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
		LoadingUtil.show(getActivity());
		dataManager = ClassroomApi.getInstance();
		new Thread(loadTask).start();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 12:
			// Returning from the blackboard page restarts the countdown: the first tick arrives
			// after tickInterval, and the page can be reopened once five ticks bring elapsedTime
			// to 5000.
			elapsedTime = 0;
			Message message100 = tickHandler.obtainMessage(100);
			tickHandler.sendMessageDelayed(message100, tickInterval);
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.study_image:
			// The tag is the row position that PromoteAdapter.getView stored on this image.
			PromoteInfo promoteInfo = promotes.get((Integer)v.getTag());
			String resUrl = promoteInfo.getRes_url();
			if (resUrl == null || resUrl.equals("")) {
				Toast.makeText(getActivity(), "课件地址不正确,请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			}

			// Text after the last dot, e.g. "a/b.mp4" gives "mp4"; with no dot, lastIndexOf is -1
			// and the whole URL is kept.
			String substring = resUrl.substring(resUrl.lastIndexOf(".") + 1, resUrl.length());
			if (!substring.equals("cwd")) {
				Bundle data = new Bundle();
				data.putString("view_url", resUrl);
				ActivityNavigator.startActivity(getActivity(), CommonVideoActivity.class, data);
				break;
			}

			if (FloatWindowChecker.check(getActivity()) && !FloatWindowPermissionUtil.hasPermission(getActivity())) {
				floatDialog = new ConfirmDialog(getActivity(), this, "提示", "请打开显示悬浮窗！否则将无法移动悬浮窗！");
				floatDialog.centerAndResize();
				floatDialog.setTouchOutsideCancelable(false);
				floatDialog.show();
				break;
			}
			if (FloatWindowPermissionUtil.needsManualGrant() && !FloatWindowPermissionUtil.hasPermission(getActivity())) {
				floatDialog = new ConfirmDialog(getActivity(), this, "提示", "请在该应用的权限管理中打开悬浮窗口,否则将无法移动悬浮窗！");
				floatDialog.centerAndResize();
				floatDialog.setTouchOutsideCancelable(false);
				floatDialog.show();
				break;
			}

			if (elapsedTime != 5000) {// 从黑板页返回后未满5秒不能进入
				Toast.makeText(getActivity(), "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			}

			Bundle data1 = new Bundle();
			BlackParam param1 = new BlackParam();
			param1.setCrId(classroomId);
			param1.setTeacherId(promoteInfo.getTeacher_id());
			param1.setRoom_name(promoteInfo.getPeriod_name());
			param1.setJump_type(1);
			param1.setRes_url(resUrl);
			data1.putSerializable("blackParam", param1);
			// Request code 12 is what onActivityResult matches to restart the countdown.
			ActivityNavigator.startActivity(getActivity(), BlackboardActivity.class, data1, 12);
			break;
		case R.id.fou:
			// floatDialog is only assigned by the two permission branches above, which these
			// dialog buttons rely on.
			floatDialog.dismiss();
			break;
		case R.id.shi:
			floatDialog.dismiss();
			FloatWindowPermissionUtil.openPermissionSettings(getActivity());
			break;
		default:
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is shifted by one before indexing: row position 1 reads promotes.get(0).
		PromoteInfo promoteInfo = promotes.get(position - 1);
		if (promoteInfo != null) {
			Bundle data = new Bundle();
			data.putLong("crId", promoteInfo.getCroom_id());
			data.putLong("teacherId", promoteInfo.getTeacher_id());
			ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class, data);
		}
	}

}
