/*
 * Paged list of solutions for the current user. A full load (first view, being shown again, or
 * pull-to-refresh) runs SolutionRefreshTask on a new thread. Its callback replaces the list and
 * posts message 0, and the handler answers that by calling refreshList to build a new adapter.
 * Load-more instead increments page, appends items through LoadMoreResultCallback and notifies the
 * existing adapter. The fields page, refreshing, solutions, listView and adapter are shared with
 * those callbacks.
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.buslogic.bean.Solution;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;

import java.util.ArrayList;
import java.util.List;

public class SolutionListFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemClickListener,
		XListViewListener {

	private View rootView;
	private LinearLayout emptyView;

	XListView listView;
	SolutionAdapter adapter;
	WeaknessApi solutionService;

	/**
	 * Current page number; each full load resets it to 1 and each load-more advances it.
	 */
	int page = 1;
	int pageSize = 10;
	/**
	 * True only from a pull-to-refresh until its reply arrives, so the reply knows to show
	 * feedback.
	 */
	boolean refreshing = false;

	/**
	 * A full load replaces this list object, and load-more appends to it.
	 */
	List<Solution> solutions = new ArrayList<Solution>();

	/**
	 * Builds a new adapter over the current list each time, so a list replaced by a full load is
	 * shown. The empty view appears when the list is null or empty, and in the null case the
	 * adapter gets a fresh empty list while solutions itself stays null.
	 */
	final void refreshList() {
		if (solutions != null && solutions.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new SolutionAdapter(getActivity(), solutions);
			listView.setAdapter(adapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			adapter = new SolutionAdapter(getActivity(),
					solutions != null ? solutions : new ArrayList<Solution>());
			listView.setAdapter(adapter);
		}
	}

	/**
	 * One shared runnable, started on a new thread for every full load.
	 */
	Runnable refreshTask = new SolutionRefreshTask(this);

	/**
	 * Receives message 0 from RefreshResultCallback and calls refreshList.
	 */
	Handler handler = new SolutionListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_solution, null);
		listView = (XListView) rootView.findViewById(R.id.solutionList);
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(DateUtil.format("HH:mm", System
				.currentTimeMillis()));
		listView.setXListViewListener(this);
		solutionService = WeaknessApiImpl.getInstance();
		// RefreshResultCallback dismisses this indicator when the reply arrives.
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// Reloads when the fragment is shown again (hidden is false).
		if (!isVisibleToUser) {
			LoadingUtil.show(getActivity());
			new Thread(refreshTask).start();
		}
	}

	@Override
	public void onRefresh() {
		// Tells the reply to show the refresh toast and to update the refresh time.
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request; a failed request lowers it again, so the next
		// load-more asks for the same page.
		page++;
		solutionService.getSolutions(BaseApi.getUserId(), page, pageSize,
				new LoadMoreResultCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		// position 0 is the list header
		Solution solution = solutions.get(i - 1);
		if (null != solution) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("solution", solution);
			System.out.println("----------solution---------"
					+ solution.getSo_id());
			ActivityNavigator.startActivity(getActivity(), WeakPlanDeActivity.class, bundle);
		}
	}
}
