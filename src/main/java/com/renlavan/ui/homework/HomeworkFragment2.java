/*
 * Shows a paged, pull-to-refresh list of the current user's test history and opens a follow-up
 * screen when an entry is tapped. On every resume, initViews wires the XListView, shows the
 * loading indicator and runs loadTask (a RefreshTask2) on a new thread, which resets pageIndex to
 * 1 and requests the first page. RefreshCallback2 stores that page in historyList and posts
 * message 100 to RefreshHandler, which calls showList. A pull-up gesture raises pageIndex, and
 * LoadMoreCallback2 appends the next page to the same historyList that the adapter holds. The
 * fields are package-visible so these helper classes can read and write them.
 */
package com.renlavan.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.test.TestHistoryService;
import com.renlavan.buslogic.test.TestHistoryServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class HomeworkFragment2 extends Fragment implements
		OnClickListener, OnItemClickListener, XListViewListener {
	private View rootView;
	XListView listView;
	TestHistoryAdapter2 adapter;
	TestHistoryService api;
	private LinearLayout emptyView;
	List<TestHistory> historyList;
	/**
	 * Page counter shared by three classes: RefreshTask2 resets it to 1, onLoadMore raises it
	 * before each request, and LoadMoreCallback2 lowers it again when a request fails.
	 */
	int pageIndex = 1;
	/**
	 * Rows asked for per request; LoadMoreCallback2 treats any page shorter than this as the last
	 * one.
	 */
	int pageSize = 20;
	/**
	 * Set by onRefresh so that RefreshCallback2 can tell a pull gesture from the initial load;
	 * that callback shows the toast, re-enables loading more and clears the flag. Loads started
	 * from initViews leave it false.
	 */
	boolean refreshing = false;
	/**
	 * A single Runnable is reused for every refresh, and each refresh runs it on a new thread.
	 */
	Runnable loadTask = new RefreshTask2(this);
	/**
	 * Created with the fragment, so it delivers messages on the looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler = new RefreshHandler(this);
	/**
	 * Runs on every onResume, so each return to the fragment resets the footer, stamps the refresh
	 * time as HH:mm and starts a new first-page load.
	 */
	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.ListView);
		emptyView = (LinearLayout) rootView.findViewById(R.id.notTestLayout2);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime(String.valueOf(DateFormat.format("HH:mm",
				System.currentTimeMillis())));
		api = TestHistoryServiceImpl.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}
	
	/**
	 * Called through RefreshHandler after a refresh result. A non-empty list gets a new adapter
	 * built on historyList itself, so rows later appended by LoadMoreCallback2 appear after
	 * notifyDataSetChanged. A null or empty list shows emptyView and leaves any earlier adapter in
	 * place.
	 */
	final void showList(){
		if(historyList != null && historyList.size() > 0){
			emptyView.setVisibility(View.GONE);
			adapter = new TestHistoryAdapter2(getActivity(), historyList,this);
			listView.setAdapter(adapter);
		}else{
			emptyView.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_homework, null);
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (resultCode) {
			case 200:
				Bundle extras = data.getExtras();
				int position = extras.getInt("position");
				listView.setSelection(position);
				adapter.notifyDataSetChanged();
				System.out.println("------position------"+position);
				break;
			}
		}

	}

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		api.loadTestHistory(BaseApi.getUserId(), pageIndex, pageSize, new LoadMoreCallback2(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	/**
	 * The tapped list position is shifted down by one to index historyList, so position 1 is the
	 * first entry. Status 0 opens TestDetailActivity with request code 1, status 1 opens
	 * TestAnsActivity, and any other status does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		TestHistory history = historyList.get(position-1);
		if (historyList.get(position-1).getSe_status() == 0) {
			Bundle bundle = new Bundle();
			// The stored index lets the detail screen send back a "position" that onActivityResult
			// scrolls to.
			history.setPosition(position-1);
			bundle.putSerializable("history", historyList.get(position-1));
			ActivityNavigator.startActivity(getActivity(), TestDetailActivity.class,
					bundle, 1);
		} else if(historyList.get(position-1).getSe_status() == 1){
			Bundle bundle = new Bundle();
			bundle.putSerializable("history", history);
			ActivityNavigator.startActivity(getActivity(), TestAnsActivity.class,
					bundle);
		}
		
	}
}
