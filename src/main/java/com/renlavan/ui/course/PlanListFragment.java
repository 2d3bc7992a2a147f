/*
 * Lists the user's plans for the date passed under "time" and lets the user open, delete or change
 * the reminder of each one. Every onResume starts PlanLoadTask on a new thread; its callback
 * stores the plans and posts to PlanHandler, which calls showPlans. A toggle tap sets
 * selectedPlan, selectedPosition and pushType before it starts PushTypeTask. A long press sets
 * longClickPosition and taskId before the delete dialog can start DeletePlanTask. The tasks read
 * these fields, so they must be set before each thread starts.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.task.TaskApi;
import com.renlavan.buslogic.task.TaskService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanListFragment extends Fragment implements OnClickListener,
		OnItemClickListener, OnItemLongClickListener {
	private View rootView;
	private Bundle arguments;
	private Calendar date;

	/**
	 * 计划列表
	 */
	ListView listView;

	private LinearLayout emptyView;

	/**
	 * 计划数据列表
	 */
	List<PlanInfo> plans = new ArrayList<PlanInfo>();

	TaskService planService;

	/**
	 * Millisecond time of the requested date, read by PlanLoadTask.
	 */
	long timeMillis;
	/**
	 * Paging values passed to getTaskList; nothing here changes them, so every load asks for page
	 * 1 with size 100.
	 */
	int pageIndex = 1;
	int pageSize = 100;
	Runnable loadTask = new PlanLoadTask(this);
	Handler handler = new PlanHandler(this);
	PlanListAdapter adapter;
	/**
	 * 1 turns reminders on and 0 turns them off; PushTypeTask writes this value into selectedPlan.
	 */
	int pushType = 1;
	PlanInfo selectedPlan;
	int selectedPosition = 0;
	Runnable pushTask = new PushTypeTask(this);
	/**
	 * Built anew on each long press; the two dialog button clicks and DeletePlanCallback close it.
	 */
	ConfirmDialog deleteDialog;
	Runnable deleteTask = new DeletePlanTask(this);
	/**
	 * Id of the long-pressed plan, read by DeletePlanTask.
	 */
	long taskId;
	// 长按时的位置索引
	int longClickPosition;

	private void init() {
		listView = (ListView) rootView.findViewById(R.id.lv_plan_view);
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_plan_view);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// date must already be set from the "time" argument by onCreateView when onResume runs
		// init.
		timeMillis = date.getTimeInMillis();
		System.out.println("------datetime----------" + timeMillis);
		planService = TaskApi.getInstance();
		LoadingUtil.show(getActivity());
		// The request runs off the main thread, and PlanLoadCallback dismisses the loading
		// indicator.
		new Thread(loadTask).start();
	}

	final void showPlans() {
		if (null == plans || plans.size() < 1) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		// A fresh adapter is built on every load so that it wraps the newly assigned plans list.
		adapter = new PlanListAdapter(getActivity(), plans, this);
		listView.setAdapter(adapter);
	}

	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		arguments = getArguments();
		date = (Calendar) arguments.getSerializable("time");
		rootView = inflater.inflate(R.layout.my_plan_view, null);

		return rootView;
	}

	// 页面返回结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Nothing happens when the started screen returns without data.
		if (null == data) {
			return;
		}
		switch (resultCode) {
		// For result 100 the list is redrawn and scrolled to the position carried in the returned
		// extras.
		case 100:
			emptyView.setVisibility(View.GONE);
			Bundle bundle = data.getExtras();
			int position = bundle.getInt("position");

			adapter.notifyDataSetChanged();
			listView.setSelection(position);
			break;

		default:
			break;
		}
	}

	// 生命周期回调，重新加载计划列表
	@Override
	public void onResume() {
		super.onResume();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_is_push:
			// The tag set by PlanListAdapter is the row position. By this time the toggle's check
			// listener has already stored the new state in planRemindOn.
			selectedPlan = plans.get((Integer) v.getTag());
			selectedPosition = (Integer) v.getTag();
			if (AppGlobals.planRemindOn) {
				// 打开提醒
				pushType = 1;
				new Thread(pushTask).start();
				JPushInterface.resumePush(getActivity());
			} else {
				// 关闭提醒
				pushType = 0;
				new Thread(pushTask).start();
				JPushInterface.stopCrashHandler(getActivity());
			}

			break;
		// Uses the taskId and longClickPosition recorded by the last long press.
		case R.id.shi:
			// 执行删除
			new Thread(deleteTask).start();
			break;
		case R.id.fou:
			// 取消删除
			deleteDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PlanInfo info = plans.get(position);
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putInt("position", position);
		bundle.putSerializable("info", info);
		// The bundle carries type 1, the row position and the plan; the trailing 100 matches the
		// result code handled in onActivityResult.
		ActivityNavigator.startActivity(getActivity(), MyPlanActivity.class, bundle,
				100);

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		longClickPosition = position;
		PlanInfo info = plans.get(position);
		taskId = info.getTask_id();
		deleteDialog = new ConfirmDialog(getActivity(), this, "提示", "是否删除该计划");
		deleteDialog.centerAndResize();
		deleteDialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
