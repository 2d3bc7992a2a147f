/*
 * Shows a paged, pull-to-refresh list of ClassComInfo entries for the crId and type taken from the
 * arguments. ClassReloadTask fetches page 1 on a new thread when the view is created and on each
 * pull-down. ClassReloadCallback then stores that page in items and has ClassUpdateHandler rebuild
 * the adapter. A pull-up asks for the next page, which ClassLoadMoreCallback appends to items.
 * Those helpers read and write this fragment's package-private fields directly.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.evaluate.EvaluateService;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class ClassListFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemClickListener,
		XListViewListener {
	private View rootView;
	/** 列表内容 */
	List<ClassComInfo> items;
	/**
	 * Replaced on every reload, so load-more results notify whichever adapter was built last.
	 */
	ClassCommentAdapter adapter;
	XListView listView;
	int pageIndex = 1;
	int pageSize = 10;
	EvaluateService dataService;
	long crId;
	int type;
	/**
	 * One Runnable instance, started on a fresh Thread by both onCreateView and onRefresh.
	 */
	Runnable loadTask = new ClassReloadTask(this);
	/**
	 * Created during fragment construction, so it is bound to the Looper of the thread that builds
	 * the fragment.
	 */
	Handler handler = new ClassUpdateHandler(this);
	/**
	 * Set by onRefresh and cleared by the reload callback, which tells a pull-down apart from the
	 * first load.
	 */
	boolean refreshing = false;
	private Bundle arguments;

	/**
	 * Builds a new adapter over the current items list. It is reached through the handler after
	 * every reload, whether the reload succeeded or failed.
	 */
	final void updateAdapter() {
		adapter = new ClassCommentAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_news_list, null);
		arguments = getArguments();
		// An arguments Bundle must be set, or getArguments returns null here; a missing key reads
		// as 0.
		type = arguments.getInt("type");
		crId = arguments.getLong("crId");
		listView = (XListView) rootView
				.findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime(""
				+ DateFormat.format("HH:mm", System.currentTimeMillis()));
		dataService = EvaluateApi.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request; a failed load lowers it again, so the next load asks for
		// the same page.
		pageIndex++;
		dataService.listComparisons(BaseApi.getUserId(),crId, type, pageIndex, pageSize,
				new ClassLoadMoreCallback(this));
	}

}
