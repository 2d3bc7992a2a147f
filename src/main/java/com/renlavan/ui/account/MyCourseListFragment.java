/*
 * Lists the user's courses with pull-to-refresh and load-more. It uses the same list API and
 * adapter as the attention list, with type argument 2 instead of 1. The first load and each
 * refresh run MyCourseRefreshTask on a new thread, whose callback replaces courses and sends
 * message 0 so that showList builds a new adapter. Load-more appends rows through
 * MyCourseLoadMoreCallback. Tapping a row opens the course detail screen.
 */
package com.renlavan.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.SwipeListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.course.MyCourseDetailActivity;

import java.util.List;

public class MyCourseListFragment extends Fragment implements AdapterView.OnItemClickListener, XListViewListener {

	private View rootView;

	/**
	 * Last page requested: MyCourseRefreshTask resets it to 1, onLoadMore adds 1, and a failed
	 * load-more takes the 1 back.
	 */
	int pageIndex = 1;
	// 每页大小
	int pageSize = 10;

	SwipeListView listView;

	// 我的课程列表
	List<AttentionInfo> courses;
	// 加载任务
	Runnable loadRunnable = new MyCourseRefreshTask(this);
	
	// UI线程跟Handler
	Handler handler = new MyCourseHandler(this);

	AccountApi accountApi;

	AttentionAdapter adapter;

	private String coverUrl = "http://ww1.sinaimg.cn/bmiddle/005Euc1ggw1etwyvf75wij30b408cjrk.jpg";

	/**
	 * Set only by onRefresh, so the refresh callback shows its completion toast and a new refresh
	 * time after a pull-to-refresh but not after the first load.
	 */
	boolean refreshing = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.list_view_layout, null);
		listView = (SwipeListView) rootView.findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);
		
		// 设置刷新跟加载更多
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		// 设置刷新时间
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));

		accountApi = AccountService.getInstance();

		LoadingUtil.show(getActivity());
		// The first page is fetched off the UI thread; the refresh callback dismisses LoadingUtil.
		new Thread(loadRunnable).start();
		return rootView;
	}

	/**
	 * Runs on the UI thread; does nothing while courses is null, as after a failed first load.
	 */
	final void showList() {
		if (courses == null) {
			return;
		}
		System.out.println("-------------mli------" + courses.size());
		adapter = new AttentionAdapter(getActivity(), courses, listView.getRightViewWidth());
		listView.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadRunnable).start();

	}

	@Override
	public void onLoadMore() {
		// The page number is lowered again if the request fails.
		pageIndex++;
		ResultCallback callback = new MyCourseLoadMoreCallback(this);
		accountApi.getAttentionList(pageIndex, pageSize,
				BaseApi.getUserId(), 2, callback);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// List view positions run one ahead of courses, so position 1 opens courses.get(0).
		bundle.putLong("crId", courses.get(position-1).getCr_id());
		bundle.putLong("teacherId", courses.get(position-1).getTeacher_id());
		ActivityNavigator.startActivity(getActivity(), MyCourseDetailActivity.class, bundle);
	}

}
