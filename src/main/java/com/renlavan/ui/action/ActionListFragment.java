/*
 * Shows the current actions as a list with pull-to-refresh and load-more. onCreateView inflates
 * the panel, and initViews starts ActionListLoadTask on a new thread. ActionListLoadCallback then
 * replaces actions and sends message 0, which ActionListHandler turns into a call to refreshList.
 * Loading more raises page, and ActionListMoreCallback appends the new items to actions. The
 * helper classes read and write page, actions, refreshing, adapter and listView directly, so these
 * fields are package-private.
 */
package com.renlavan.ui.action;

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
import com.renlavan.buslogic.activity.ActivityApi;
import com.renlavan.buslogic.activity.ActivityService;
import com.renlavan.buslogic.bean.ActionInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;

import java.util.ArrayList;
import java.util.List;

public class ActionListFragment extends Fragment implements AdapterView.OnItemClickListener,
		XListViewListener {

	private View rootView;
	
	private LinearLayout emptyView;
	
	XListView listView;
	
	ActionListAdapter adapter;
	
	ActivityApi actionService;

	/**
	 * Page last requested, starting at 1; the load task sets it back to 1 and onLoadMore raises
	 * it.
	 */
	int page = 1;
	
	/**
	 * A reply with fewer items than this ends paging in ActionListMoreCallback.
	 */
	int pageSize = 10;
	
	List<ActionInfo> actions = new ArrayList<ActionInfo>();
	
	Runnable loadTask = new ActionListLoadTask(this);

	/**
	 * A finished first-page load sends message 0 here to ask for refreshList.
	 */
	Handler handler = new ActionListHandler(this);

	/**
	 * Only onRefresh sets this, so the load callback stamps a new refresh time after a pull but
	 * not after the first load.
	 */
	boolean refreshing = false;

	private void initViews() {
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_layout);
		listView = (XListView) rootView.findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("HH:mm",
				System.currentTimeMillis()) + "");
		LoadingUtil.show(getActivity());
		// Assigned before the thread starts, because the load task reads actionService.
		actionService = ActivityService.getInstance();
		new Thread(loadTask).start();
	}
	
	final void refreshList() {
		if (actions != null && actions.size() > 0) {
			emptyView.setVisibility(View.GONE);
			
			// Each rebuild wraps the current actions list, so items the load-more callback later
			// appends to it appear after notifyDataSetChanged.
			adapter = new ActionListAdapter(getActivity(), actions);
			listView.setAdapter(adapter);
			
		} else {
			// When a load leaves actions empty or null, the empty view shows and the list keeps
			// whatever adapter it already had.
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.action_list_panel, null);
		
		initViews();

		return rootView;
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}

	@Override
	public void onLoadMore() {
		// Raised before the request and lowered again on failure, so after a failed request the
		// next one asks for the same page.
		page++;
		// Passes the same user id, page size and type argument 1 as ActionListLoadTask, so each
		// appended page continues the first page's query.
		actionService.getActionList(BaseApi.getUserId(), page, pageSize, 1,
				new ActionListMoreCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list header takes position 0.
		ActionInfo info = actions.get(position - 1);
		// Tapping the first row arrives as position 1 and reads actions.get(0); that action's id
		// goes to ActionHtmlActivity under the key actId.
		if (info != null) {
			Bundle bundle = new Bundle();
			bundle.putLong("actId", info.getId());
			ActivityNavigator.startActivity(getActivity(), ActionHtmlActivity.class, bundle);
		}
	}

}
