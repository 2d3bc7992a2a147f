/*
 * Shows a champion ranking in which the first entries are moved into a header above a
 * pull-to-refresh XListView. Each refresh starts ChampionRefreshTask2 on a new thread; it resets
 * paging and asks ChampionApi for page 1, and ChampionRefreshCallback2 stores the returned list
 * and posts message 0 to ChampionListHandler, which calls updateTopThreeHeader to fill the header,
 * trim the list and set a fresh ChampionListAdapter. onLoadMore asks for the next page and
 * ChampionLoadMoreCallback3 appends it. These classes share state through package-private fields:
 * page, pageSize, gradeId, subjectId, param, championList, refreshing, listView and handler.
 */
package com.renlavan.ui.champion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChampionListFragment3 extends Fragment implements AdapterView.OnItemClickListener, XListViewListener  {
	private View rootView;// 缓存Fragment view
	XListView listView;
	ChampionListAdapter listAdapter;
	ChampionApi championService;

	private LinearLayout topThreeLayout;
	private LinearLayout firstPlaceLayout;
	private LinearLayout secondPlaceLayout;
	private LinearLayout thirdPlaceLayout;
	private CircleImageView firstPlaceAvatar;
	private CircleImageView secondPlaceAvatar;
	private CircleImageView thirdPlaceAvatar;
	private TextView firstPlaceName;
	private TextView secondPlaceName;
	private TextView firstPlaceGrade;
	private TextView secondPlaceGrade;
	private TextView firstPlaceTime;
	private TextView thirdPlaceTime;
	private TextView thirdPlaceGrade;
	private TextView thirdPlaceName;
	private TextView secondPlaceTime;
	/**
	 * Inflated once per root view and added to the list as a header; the header rows shift click
	 * positions, which onItemClick offsets.
	 */
	private View headerView;
	/**
	 * One request object shared by refresh and load-more; each request overwrites its fields just
	 * before the call.
	 */
	ChamParam param = new ChamParam();
	/**
	 * The refresh callback replaces this list object, the load-more callback appends to it, and
	 * updateTopThreeHeader removes the entries it moves into the header.
	 */
	List<ChampionInfo> championList = new ArrayList<ChampionInfo>();

	/**
	 * The same Runnable is started on a new Thread for every refresh.
	 */
	Runnable refreshTask = new ChampionRefreshTask2(this);
	/**
	 * Guards the header inflation so addHeaderView runs once per list; onCreateView sets it back
	 * to true because a new root view has a list without a header.
	 */
	private boolean firstLoad = true;
	
	Handler handler = new ChampionListHandler(this);

	/**
	 * Set only by onRefresh and onHiddenChanged; the refresh callback then stamps the new refresh
	 * time and clears it, so the first load from initViews keeps the time set there.
	 */
	boolean refreshing = false;
	
	/**
	 * 1-based page counter: the refresh task sets it to 1, onLoadMore raises it before each
	 * request and a failed load-more lowers it again.
	 */
	int page = 1;
	int pageSize = 10;
	/**
	 * -1 is what every reset path restores and what onActivityResult uses when an extra is
	 * missing.
	 */
	int gradeId=-1;
	int subjectId=-1;
	
	/**
	 * championService is fetched before the first thread starts because refreshTask reads it; the
	 * refresh time is stamped in hh:mm form, e.g. 03:07.
	 */
	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.champion_fragment_listview);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(""+DateFormat.format("hh:mm",System.currentTimeMillis()));
		championService = Champion.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	// 加载top3的handler更新
	final void updateTopThreeHeader() {

		// 设置头部
		if (firstLoad) {
			// Runs from the handler after every refresh. The header is built only on the first
			// call for this view; every call then decides the header from the current list size
			// and sets a new ChampionListAdapter around the trimmed list.
			headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_champion_topthree, null);
			topThreeLayout = (LinearLayout) headerView.findViewById(R.id.champion_topthree_layout);

			secondPlaceLayout = (LinearLayout) headerView.findViewById(R.id.champion_topthree_2ndplace_layout);
			firstPlaceLayout = (LinearLayout) headerView.findViewById(R.id.champion_topthree_1stplace_layout);
			thirdPlaceLayout = (LinearLayout) headerView.findViewById(R.id.champion_topthree_3rdplace_layout);

			secondPlaceAvatar = (CircleImageView) headerView.findViewById(R.id.champion_topthree_2ndplace_avatar);
			firstPlaceAvatar = (CircleImageView) headerView.findViewById(R.id.champion_topthree_1stplace_avatar);
			thirdPlaceAvatar = (CircleImageView) headerView.findViewById(R.id.champion_topthree_3rdplace_avatar);

			firstPlaceName = (TextView) headerView.findViewById(R.id.champion_topthree_2ndplace_name);
			secondPlaceName = (TextView) headerView.findViewById(R.id.champion_topthree_1stplace_time);
			
			firstPlaceGrade = (TextView) headerView.findViewById(R.id.champion_topthree_grade);
			thirdPlaceGrade = (TextView) headerView.findViewById(R.id.champion_topthree_2ndplace_time);
			thirdPlaceName = (TextView) headerView.findViewById(R.id.champion_topthree_1stplace_grade);
			secondPlaceTime = (TextView) headerView.findViewById(R.id.champion_topthree_2ndplace_grade);
			secondPlaceGrade = (TextView) headerView.findViewById(R.id.champion_topthree_time);
			firstPlaceTime = (TextView) headerView.findViewById(R.id.champion_topthree_1stplace_name);
			thirdPlaceTime = (TextView) headerView.findViewById(R.id.champion_topthree_3rdplace_time);
			
			// 设置XList的头部
			listView.addHeaderView(headerView);
			firstLoad = false;
		}

		// 设置相关属性,条件判断
		if (championList.size() >= 3) { // 有top3
			// Three or more entries show all three slots, with entries 0, 1 and 2 filling the
			// views listed in the three blocks below; which slot that is follows the layout ids
			// bound above, not the field names. The first three entries are then removed, so 10
			// returned entries leave 7 list rows starting at rank 4.
			topThreeLayout.setVisibility(View.VISIBLE);
			firstPlaceLayout.setVisibility(View.VISIBLE);
			thirdPlaceLayout.setVisibility(View.VISIBLE);

			ChampionInfo championInfo = championList.get(0);
			if (championInfo != null) {
				RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(),  secondPlaceAvatar,
						RenlavanApplication.displayOptions);
			}
			firstPlaceGrade.setText(championInfo.getUser_name());
			thirdPlaceGrade.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			secondPlaceGrade.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));
			

			championInfo = championList.get(1);
			if (championInfo != null) {
				RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(), firstPlaceAvatar,
						RenlavanApplication.displayOptions);
			}
			firstPlaceName.setText(championInfo.getUser_name());
			secondPlaceName.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			firstPlaceTime.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));

			championInfo = championList.get(2);
			if (championInfo != null) {
				RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(), thirdPlaceAvatar,
						RenlavanApplication.displayOptions);
			}
			thirdPlaceName.setText(championInfo.getUser_name());
			secondPlaceTime.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			thirdPlaceTime.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));


			// 将listview中的top3移除，防止再次显示
			removeTopThree(championList);
		
		} else if (championList.size() == 2) { // 仅两名排名
			// Two entries fill two slots; the third slot is INVISIBLE so it keeps its space, and
			// the list is then emptied, since removeAll with the list itself removes every
			// element.
			topThreeLayout.setVisibility(View.VISIBLE);
			firstPlaceLayout.setVisibility(View.VISIBLE);

			ChampionInfo championInfo = championList.get(0);
			if (championInfo != null) {
				RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(), secondPlaceAvatar,
						RenlavanApplication.displayOptions);
			}
			firstPlaceGrade.setText(championInfo.getUser_name());
			thirdPlaceGrade.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			secondPlaceGrade.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));
			

			championInfo = championList.get(1);
			if (championInfo != null) {
				RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(), firstPlaceAvatar,
						RenlavanApplication.displayOptions);
			}
			firstPlaceName.setText(championInfo.getUser_name());
			secondPlaceName.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			firstPlaceTime.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));

			thirdPlaceLayout.setVisibility(View.INVISIBLE);
			// 移除已经显示到头部的用户项
			championList.removeAll(championList);
		} else if (championList.size() == 1) { // 仅第一名
			// A single entry fills one slot, hides the other two with INVISIBLE and empties the
			// list.
			topThreeLayout.setVisibility(View.VISIBLE);

			ChampionInfo championInfo = championList.get(0);
			RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(), secondPlaceAvatar,
					RenlavanApplication.displayOptions);
			firstPlaceGrade.setText(championInfo.getUser_name());
			thirdPlaceGrade.setText(championInfo.getGrade_name() +championInfo.getSubject_name());
			secondPlaceGrade.setText(DateUtil.format("yyyy-MM-dd HH:mm", championInfo.getCreate_time()));

			// 移除已经显示到头部的用户项
			firstPlaceLayout.setVisibility(View.INVISIBLE);
			thirdPlaceLayout.setVisibility(View.INVISIBLE);
			championList.removeAll(championList);
		} else {
			// An empty list hides the header with GONE, which unlike INVISIBLE also gives up its
			// space.
			topThreeLayout.setVisibility(View.GONE); // 隐藏整个top3头布局
		}

		// 加载适配器
		listAdapter = new ChampionListAdapter(getActivity(), championList);
		// 设置适配器
		listView.setAdapter(listAdapter);

	}

	/**
	 * Removes index 0 three times; each removal shifts the rest down, so the original indices 0 to
	 * 2 go. The caller runs it only when the list holds three or more entries.
	 */
	private void removeTopThree(List<ChampionInfo> championList) {
		for(int i= 3;i>0;i--){
			championList.remove(0);
		}
	}

	/**
	 * 加载视图，每次执行时都重新加载视图的方式，因此要重新绑定数据
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new root view is inflated each time, so firstLoad is set back before initViews,
		// letting the new list get its header on the next handler update; initViews also starts
		// the first load.
		rootView = inflater.inflate(R.layout.fragment_champion_listview, null);
		firstLoad = true;
		initViews();
		return rootView;
	}

	/**
	 * 有返回数据时按返回的年级和科目重新加载
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying data triggers a reload; missing extras give -1, and the page goes
		// back to 1 inside the refresh task.
		if (data != null) {
			gradeId = data.getIntExtra("gradeId",-1);
			subjectId = data.getIntExtra("subjectId",-1);
			LoadingUtil.show(getActivity());
			new Thread(refreshTask).start();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment becomes visible again the filters are cleared and page 1 is
		// loaded, with refreshing set so the refresh time is updated.
		if (!hidden) {
			gradeId = -1;
			subjectId = -1;
			refreshing = true;
			LoadingUtil.show(getActivity());
			new Thread(refreshTask).start();
		}
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh also drops any grade and subject filter before reloading.
		gradeId = -1;
		subjectId = -1;
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// The page is raised first so the request asks for the next page, e.g. page 2 of size 10
		// right after a refresh, with the same type 1 and the current filters; the call is made
		// directly rather than on a new thread.
		page++;
		param.setType(1);
		param.setPage(page);
		param.setPageSize(pageSize);
		param.setGradeId(gradeId);
		param.setSubjectId(subjectId);
		championService.listChampionsByType(param, new ChampionLoadMoreCallback3(this));
	}

	/**
	 * 点击Item进入PK界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The first two list positions are treated as header rows, so position 2 maps to
		// championList index 0, the first entry below the top-three header; clicks on positions 0
		// and 1 do nothing.
		if (championList.size() > 0 && (position-2) >=0) {
			ChampionInfo championInfo = championList.get(position-2);
			// Comparing against BaseApi.getUserId() stops the user from challenging their own
			// entry.
			if (championInfo.getUser_id() == BaseApi.getUserId()) {
				Toast.makeText(getActivity(), "自己不能pk自己,请重新选择", Toast.LENGTH_SHORT).show();
			} else {
				// The clicked entry's paper id and user id go into the HtmlBean for
				// AnalyseHtmlActivity; the type codes here are 2 and 2, where the search screen
				// uses 2 and 1.
				Bundle bundle = new Bundle();
				HtmlBean htmlBean = new HtmlBean();
				htmlBean.setPaper_name(championInfo.getSubject_name() + "测试");
				htmlBean.setWkid(championInfo.getWp_id());
				htmlBean.setDestId(championInfo.getUser_id());
				htmlBean.setPwtype(2);
				htmlBean.setPatype(2);
				bundle.putSerializable("param", htmlBean);
				ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
			}
		}
	}
	
	/**
	 * 通过反射置空父类的字段mChildFragmentManager
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		// Reflection sets the support Fragment's private mChildFragmentManager field to null after
		// detaching; if the field does not exist or cannot be written, a RuntimeException is
		// thrown.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) { throw new RuntimeException(e); }
		catch (IllegalAccessException e) {throw new RuntimeException(e); }
	}

}
