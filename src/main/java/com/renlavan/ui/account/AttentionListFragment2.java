/*
 * Lists the user's followed courses with pull-to-refresh, load-more and a cancel button on each
 * row. The first load and each refresh run AttentionRefreshTask on a new thread. Its callback
 * replaces attentions and sends message 0 so that updateList rebuilds the adapter. Load-more
 * appends rows through AttentionLoadMoreCallback2. Cancelling stores courseId and selectedPosition
 * before CancelFavoriteTask runs. The helper classes read and write these package-private fields
 * directly.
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
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.SwipeListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.search.FindCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment2 
		extends Fragment 
		implements AdapterView.OnItemClickListener, XListViewListener, ItemClickCallback {

	private View rootView;

	/**
	 * Page number of the last page requested, less 1 after a failed load-more; a refresh resets it
	 * to 1 and each load-more adds 1.
	 */
	int pageNum = 1;

	int pageSize = 10;

	SwipeListView listView;
	
	private LinearLayout emptyView;

	List<AttentionInfo> attentions = new ArrayList<AttentionInfo>();
	
	/**
	 * Shared by the first load and each refresh; it resets pageNum to 1 before it asks for page
	 * one.
	 */
	Runnable loadRunnable = new AttentionRefreshTask(this);

	/**
	 * Built when the fragment is constructed, so it posts to the looper of the thread that created
	 * the fragment; the refresh callback uses it to reach updateList.
	 */
	Handler handler = new AttentionHandler2(this);

	/**
	 * Set only by onRefresh, so the refresh callback updates the shown refresh time after a
	 * pull-to-refresh but not after the first load.
	 */
	boolean refreshing = false;

	AccountApi accountApi;

	AttentionAdapter adapter;

	/**
	 * List index of the row last opened, so onResume() can drop it when the detail screen reports a
	 * change through AppGlobals.isDirty.
	 */
	private int clickedPosition = -1;
	// 取消收藏的课程id
	int courseId;
	// 取消收藏的课程位置
	int selectedPosition;
	// 取消收藏任务
	Runnable cancelRunnable = new CancelFavoriteTask(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.list_view_layout, null);

		initViews();
		return rootView;
	}

	private void initViews() {
		listView = (SwipeListView) rootView.findViewById(R.id.list_view);
		
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
		
		listView.setOnItemClickListener(this);
		// 设置刷新和加载更多
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		// 设置刷新时间
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));

		accountApi = AccountService.getInstance();

		LoadingUtil.show(getActivity());
		new Thread(loadRunnable).start();
	}

	/**
	 * Builds a new adapter on each call; when attentions is null or empty, only the empty view is
	 * shown.
	 */
	final void updateList() {
		if (attentions != null && attentions.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new AttentionAdapter(getActivity(), attentions, listView.getRightViewWidth());
			listView.setAdapter(adapter);
			adapter.setItemClickCallback(this);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}

	}
	
	// 点击取消收藏按钮
	@Override
	public void onItemClick3(View view, int position) {
		selectedPosition = position;
		// Unlike onItemClick, position here indexes attentions directly with no offset.
		// cancelRunnable reads courseId and its callback reads selectedPosition, so both must be
		// set before the thread starts.
		courseId = (int) attentions.get(position).getCr_id();

		LoadingUtil.show(getActivity());
		new Thread(cancelRunnable).start();

	}

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the request and is lowered again if it fails.
		pageNum++;
		ResultCallback callback = new AttentionLoadMoreCallback2(this);	
		accountApi.getAttentionList(pageNum, pageSize,
				BaseApi.getUserId(), 1, callback);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("------Common.IS_DELETE-----" + AppGlobals.isDirty +"---posi--"+clickedPosition);
		// After a return from the detail screen with AppGlobals.isDirty set, the opened row is
		// removed, and the flag and index are cleared so the removal happens once.
		if (AppGlobals.isDirty && clickedPosition >= 0) {
			attentions.remove(clickedPosition);
			listView.setAdapter(adapter);
			listView.setSelection(clickedPosition);
			adapter.notifyDataSetChanged();
			AppGlobals.isDirty = false;
			clickedPosition = -1;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List view positions run one ahead of attentions, so position 1 opens attentions.get(0);
		// the index is kept for onResume.
		clickedPosition = position-1;
		Bundle bundle = new Bundle();
		bundle.putLong("crId", attentions.get(clickedPosition).getCr_id());
		bundle.putLong("teacherId", attentions.get(clickedPosition).getTeacher_id());
		ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class, bundle);
	}


}
