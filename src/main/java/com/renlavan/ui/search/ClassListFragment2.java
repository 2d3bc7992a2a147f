/*
 * Shows the comments of one class in a pull-to-refresh list, taking the class id and a type from
 * the fragment arguments. Creating the view and each pull-down run ListRefreshTask on a new
 * thread. That task resets to page 1 and asks the evaluation service for one page.
 * ListRefreshCallback stores the result and signals handler. A pull-up advances page and requests
 * the next page through SearchLoadCallback. The refreshing flag tells the callback whether the
 * load came from a pull-down.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

public class ClassListFragment2 extends Fragment implements AdapterView.OnItemClickListener, XListViewListener {

	XListView listView;
	ClassCommentAdapter commentAdapter;
	private Bundle arguments;
	private View rootView;
	/**
	 * Read from the crId argument and sent with every page request, together with type.
	 */
	long classId;
	int type;
	int page = 1; // 当前页码
	int pageSize = 10; // 每页条目数
	boolean refreshing = false;

	Runnable refreshTask = new ListRefreshTask(this);

	EvaluateService classService;
	List<ClassComInfo> classComments;
	Handler handler = new SearchUpdateHandler(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.search_class_list_item_layout2,
				null);
		arguments = getArguments();
		// Bundle.getInt and getLong return 0 when a key is absent, so missing arguments become
		// class id 0 and type 0.
		this.type = arguments.getInt("type");
		this.classId = arguments.getLong("crId");
		listView = (XListView) rootView.findViewById(R.id.search_froum_list);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime(""
				+ DateFormat.format("HH:mm", System.currentTimeMillis()));
		classService = EvaluateApi.getInstance();
		// The loading indicator shown here is dismissed by ListRefreshCallback when the first page
		// answers.
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
		return rootView;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}


	final void bindAdapter() {
		commentAdapter = new ClassCommentAdapter(getActivity(), classComments);
		listView.setAdapter(commentAdapter);

	}


	@Override
	public void onRefresh() {
		// Set before the load starts, so the callback knows this was a pull-down, shows the
		// completion toast and updates the refresh time.
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}


	@Override
	public void onLoadMore() {
		// page is advanced before the request. With pageSize 10, the first pull-up asks for page
		// 2, which covers items 11 to 20.
		page++;
		classService.listComparisons(BaseApi.getUserId(), classId, type,
				page, pageSize, new SearchLoadCallback(this));
	}
}
