/*
 * Shows the champion hall: a header card for the first "more" entry above a grid of champion
 * entries, loaded page by page. Every full load runs HallLoadRunnable on a new thread. That
 * runnable resets page to 1, fills the shared param from keyword, gradeId, subjectId and time, and
 * calls the service with HallLoadCallback, which stores hallInfo and posts message 0 to handler.
 * Filters come in through onActivityResult. Becoming visible again or pulling the header clears
 * them before reloading, while pulling the footer asks for the next page with the same filters.
 */
package com.renlavan.ui.champion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChamHallInfo;
import com.renlavan.buslogic.bean.ChamMoreInfo;
import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.HeaderGridView;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.PullToRefreshView;
import com.renlavan.buslogic.util.OnHeaderRefreshListener;
import com.renlavan.buslogic.util.OnFooterRefreshListener;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/**
 * @description 状元堂
 */
public class ChampionHallFragment extends Fragment implements
		AdapterView.OnItemClickListener, OnHeaderRefreshListener, OnFooterRefreshListener {

	private View rootView;

	private HeaderGridView gridView;

	private LinearLayout emptyView;
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView gradeView;
	private TextView subjectView;
	private TextView countView;

	String keyword; // 搜索的关键字
	/**
	 * Request object shared by the load runnable and footer refresh; each request overwrites all
	 * six of its fields before sending, so no value from an earlier request leaks through.
	 */
	ChamParam param = new ChamParam();

	int gradeId = -1; // -1代表全部
	int subjectId = -1; // -1代表全部
	long time = System.currentTimeMillis(); // 时间
	com.renlavan.buslogic.champion.ChampionApi dataService;// 状元堂请求接口
	/**
	 * 1-based page number: every full load resets it to 1 and each footer pull advances it before
	 * the request.
	 */
	int page = 1;
	int pageSize = 10;

	ChamHallInfo hallInfo = new ChamHallInfo(); // 状元堂的信息
	ChampionInfoAdapter adapter;// 状元信息适配器
	Runnable loadRunnable = new HallLoadRunnable(this); // 加载线程
	Handler handler = new OpenAnalyseHandler(this); // 解析handler
	PullToRefreshView refreshView;
	/**
	 * Stays true until the header card has been inflated and added, so the grid gets exactly one
	 * header no matter how many times results are shown.
	 */
	private boolean firstLoad = true; // 是否第一次加载

	/**
	 * Set before a header pull or a re-show so that HallLoadCallback updates the last-updated text
	 * once and then clears this flag.
	 */
	boolean refreshing = false; // 是否刷新中

	/**
	 * @description 初始化视图
	 */
	private void initViews() {

		refreshView = (PullToRefreshView) rootView.findViewById(R.id.ptr);

		gridView = (HeaderGridView) rootView.findViewById(R.id.gridview);
		emptyView = (LinearLayout) rootView.findViewById(R.id.ll_empty);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setLastUpdated(new Date().toLocaleString());

		gridView.setOnItemClickListener(this);

		// Assigned before the load thread starts, because the runnable calls it right away.
		dataService = com.renlavan.buslogic.champion.Champion
				.getInstance();
		LoadingUtil.show(getActivity());
		// The first load runs off the UI thread; its result comes back through handler.
		new Thread(loadRunnable).start();
	}

	/**
	 * display the hall infomation which just has requested from server
	 */
	final void showHallInfo() {
		List<ChamMoreInfo> moreInfos = hallInfo.getFirst();
		List<ChampionInfo> championInfos = hallInfo.getList();

		// Empty is shown only when both lists are empty, and the grid is given an empty adapter.
		if (hallInfo == null
				|| ((moreInfos == null || moreInfos.size() < 1) && championInfos.size() < 1)) {
			emptyView.setVisibility(View.VISIBLE);
			adapter = new ChampionInfoAdapter(getActivity(), championInfos);
			gridView.setAdapter(adapter);
			return;
		}

		emptyView.setVisibility(View.GONE);

		if (moreInfos != null && moreInfos.size() > 0) {
			// The header is inflated only once; later calls reuse the same views and only replace
			// their text and image.
			if (firstLoad) {
				View headView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_gridview_hallhead, null);

				avatarView=(CircleImageView)headView.findViewById(R.id.iv_chammoreinfo_userhead);

				countView = (TextView) headView
						.findViewById(R.id.tv_chammoreinfo_count);
				gradeView = (TextView) headView
						.findViewById(R.id.tv_chammoreinfo_grade);
				nameView = (TextView) headView
						.findViewById(R.id.tv_chammoreinfo_name);
				subjectView = (TextView) headView
						.findViewById(R.id.tv_chammoreinfo_subject);

				gridView.addHeaderView(headView);
				firstLoad = false;
			}

			// Only the first entry fills the card; any further entries are not displayed.
			ChamMoreInfo moreInfo = moreInfos.get(0);
			countView.setText("获得状元的次数: " + moreInfo.getNumber_times()+"次");
			gradeView.setText("年级:"+moreInfo.getGrade_name());
			RenlavanApplication.imageLoader.displayImage(moreInfo.getHead_url(),avatarView, RenlavanApplication.displayOptions);	
			nameView.setText("姓名:"+moreInfo.getUser_name());
			subjectView.setText("获得状元的科目:"+moreInfo.getSubject_name());

			// Empties the list in place once its first entry has been shown.
			moreInfos.removeAll(moreInfos);

		}

		// A new adapter is set on every call, so the grid shows exactly the current champion list.
		adapter = new ChampionInfoAdapter(getActivity(),
				championInfos);

		gridView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.f_hall, null);
		this.initViews();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {

			// Filter results from the choose screen. A missing grade or subject falls back to -1
			// (all) and a missing time to now, and then a full reload from page 1 follows.
			keyword = data.getStringExtra("keyword");
			gradeId = data.getIntExtra("gradeId", -1);
			subjectId = data.getIntExtra("subjectId", -1);
			time = data.getLongExtra("time", System.currentTimeMillis());
			LoadingUtil.show(getActivity());
			new Thread(loadRunnable).start();

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is advanced before the request. The shared param carries the current filters
		// plus this page, and the response goes to HallLoadCallback2.
		page++;

		param.setKeyword(keyword);
		param.setGradeId(gradeId);
		param.setSubjectId(subjectId);
		param.setTime(time);
		param.setPage(page);
		param.setPageSize(pageSize);
		dataService.getChamHall(param, new HallLoadCallback2(this));
	}

	@Override
	public void onHiddenChanged(boolean flag) {

		super.onHiddenChanged(flag);

		// A false flag means the fragment has just become visible. The filters reset to all grades
		// and subjects at the current time, and a full reload runs, marked as a refresh.
		if (!flag) {
			keyword = "";
			gradeId = -1;
			subjectId = -1;
			time = System.currentTimeMillis();
			refreshing = true;
			LoadingUtil.show(getActivity());
			new Thread(loadRunnable).start();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Same reset and full reload as on becoming visible, so a header pull always drops any
		// search filters.
		keyword = "";
		gradeId = -1;
		subjectId = -1;
		time = System.currentTimeMillis();
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadRunnable).start();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Nulls the support Fragment's private child-manager field by reflection. A missing or
		// unwritable field is rethrown unchecked, so this relies on the support library still
		// declaring that exact name.
		try {
			// 通过反射清空父类的字段mChildFragmentManager
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);

		}

	}

}
