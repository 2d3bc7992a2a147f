/*
 * Shows the user's attention list in a SwipeListView with pull-to-refresh and load-more paging.
 * Creating the view and each pull refresh start refreshTask on a new thread.
 * AttentionRefreshRunnable resets pageNum to 1, and its callback replaces attentionList, then
 * sends message 0 so AttentionHandler calls bindAdapter. Load-more calls the service directly, and
 * AttentionLoadMoreCallback appends to attentionList in place. The helper classes read and write
 * the package-private fields listView, attentionList, adapter, pageNum, pageSize and refreshing,
 * so these make up the shared state.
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
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.SwipeListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.course.MyCourseDetailActivity;

import java.util.List;

public class AttentionListFragment extends Fragment implements AdapterView.OnItemClickListener, XListViewListener{
	
	private View rootView;
	SwipeListView listView;
	AccountApi attentionService;
	AttentionAdapter adapter;
	List<AttentionInfo> attentionList;
	
	/**
	 * pageNum is 1-based. A refresh sets it back to 1, and each load-more raises it by one.
	 */
	int pageNum = 1;
	/**
	 * pageSize also serves as the end-of-list test: a returned page with fewer rows than this, for
	 * example 7 of 10, stops further load-more.
	 */
	int pageSize = 10;
	
	/**
	 * A fresh adapter is built over the current attentionList instead of notifying the old one,
	 * because a refresh replaces the list object itself.
	 */
	void bindAdapter() {
        adapter = new AttentionAdapter(getActivity(),attentionList, listView.getRightViewWidth());
		listView.setAdapter(adapter);
    }

	Runnable refreshTask = new AttentionRefreshRunnable(this);
	Handler handler = new AttentionHandler(this);
	private String defaultImageUrl = "http://ww1.sinaimg.cn/bmiddle/005Euc1ggw1etwyvf75wij30b408cjrk.jpg";
	/**
	 * refreshing is true only from a pull refresh until its callback runs. The first load leaves
	 * it false, so that load shows no toast and does not update the refresh time.
	 */
	boolean refreshing = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_list,null);
		listView = (SwipeListView)rootView.findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
		attentionService = AccountService.getInstance();
		LoadingUtil.show(getActivity());
		// The first page is requested as soon as the view exists, so listView and attentionService
		// must be set up before this thread starts.
		new Thread(refreshTask).start();
		return rootView;
    }

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// pageNum advances before the request. A failure lowers it again, so the next load-more
		// asks for the same page.
		pageNum++;
		attentionService.getAttentionList(pageNum,pageSize, BaseApi.getUserId(), 3, new AttentionLoadMoreCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position counts the list header, so the data index is one less
		Bundle bundle=new Bundle();
		bundle.putLong("crId", attentionList.get(position-1).getCr_id());
		bundle.putLong("teacherId", attentionList.get(position-1).getTeacher_id());
		ActivityNavigator.startActivity(getActivity(), MyCourseDetailActivity.class,bundle);
	}
}
