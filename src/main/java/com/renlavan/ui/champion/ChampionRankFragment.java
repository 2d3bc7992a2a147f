/*
 * Ranking list that shows its first three entries in a header above the remaining rows. The first
 * load, pull-to-refresh, the fragment becoming visible and a returned activity result each run
 * refreshTask on a new thread. Its callback replaces champions and posts message 0, and
 * HeaderUpdateHandler then calls updateHeader. updateHeader adds the header view once, fills up to
 * three slots, removes the shown entries from champions and sets a new ChampionListAdapter over
 * the rest. Load-more asks for the next page with the current grade and subject filters, and
 * tapping a row opens AnalyseHtmlActivity aimed at that row's user.
 */
package com.renlavan.ui.champion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class ChampionRankFragment extends android.support.v4.app.Fragment implements
		AdapterView.OnItemClickListener, XListViewListener {

	/**
	 * 头部
	 */
	private LinearLayout topContainer;
	private LinearLayout firstLayout;
	private LinearLayout secondLayout;
	private LinearLayout thirdLayout;
	private CircleImageView firstAvatar;
	private CircleImageView secondAvatar;
	private CircleImageView thirdAvatar;
	private TextView firstName;
	private TextView firstGrade;
	private TextView firstTime;
	private TextView secondName;
	private TextView secondGrade;
	private TextView secondTime;
	private TextView thirdName;
	private TextView thirdGrade;
	private TextView thirdTime;

	XListView listView;
	private View rootView;

	ChampionApi championService;
	ChampionListAdapter adapter;

	ChamParam param = new ChamParam();

	/**
	 * Replaced by each refresh result. After updateHeader it holds only the entries below the
	 * header, which is what the adapter and onItemClick index into.
	 */
	List<ChampionInfo> champions = new ArrayList<ChampionInfo>();
	/**
	 * 任务队列
	 */
	Runnable refreshTask = new RefreshTask(this);
	/**
	 * 标识：是否进行头部设置添加
	 */
	private boolean headerPending = true;

	/**
	 * Receives message 0 from RefreshCallback, so updateHeader runs on this handler's looper.
	 */
	Handler handler = new HeaderUpdateHandler(this);

	/**
	 * 所需上下文变量
	 */
	boolean refreshing = false;
	/**
	 * RefreshTask resets this to 1 and onLoadMore raises it.
	 */
	int page = 1;
	int pageSize = 10;
	/**
	 * -1 is the value restored by refresh and the default for a missing result extra.
	 */
	int gradeId = -1, subjectId = -1;

	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.cha_list_tab3, null);
		initViews();
		return rootView;
	}

	// 根据返回的筛选条件重新加载
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only grade and subject are taken from the result, and any non-null data triggers a
		// reload.
		if (data != null) {
			gradeId = data.getIntExtra("gradeId", -1);
			subjectId = data.getIntExtra("subjectId", -1);
			LoadingUtil.show(getActivity());
			new Thread(refreshTask).start();
		}
	}

	// 不可见时重置筛选条件并重新加载
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			gradeId = -1;
			subjectId = -1;
			refreshing = true;
			LoadingUtil.show(getActivity());
			new Thread(refreshTask).start();
		}
	}

	private void initViews() {
		listView = (XListView) rootView
				.findViewById(R.id.cha_tab1_laad);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("hh:mm",
				System.currentTimeMillis()) + "");
		championService = Champion.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	final void updateHeader() {
		// With no entries, the header is hidden if it was added before, and the adapter is given
		// the empty list.
		if (champions.size() > 0) {
			// The header is inflated and attached only on the first non-empty result; later calls
			// reuse the stored views.
			if (headerPending) {
				View tHeaderView = LayoutInflater.from(getActivity()).inflate(
						R.layout.cha_list_header, null);
				topContainer = (LinearLayout) tHeaderView
						.findViewById(R.id.cha_list_header_topc);
				firstLayout = (LinearLayout) tHeaderView
						.findViewById(R.id.cha_list_header_first_liv);
				secondLayout = (LinearLayout) tHeaderView
						.findViewById(R.id.cha_list_header_second_liv);
				thirdLayout = (LinearLayout) tHeaderView
						.findViewById(R.id.cha_list_header_third_liv);
				firstAvatar = (CircleImageView) tHeaderView
						.findViewById(R.id.cha_list_header_first_head);
				secondAvatar = (CircleImageView) tHeaderView
						.findViewById(R.id.cha_list_header_second_head);
				thirdAvatar = (CircleImageView) tHeaderView
						.findViewById(R.id.cha_list_header_third_head);
				secondName = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_second_name);
				secondGrade = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_second_grade);
				firstName = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_first_name);
				firstGrade = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_first_grade);
				thirdName = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_third_name);
				thirdGrade = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_third_grade);
				firstTime = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_first_time);
				secondTime = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_second_time);
				thirdTime = (TextView) tHeaderView
						.findViewById(R.id.cha_list_header_third_time);
				listView.addHeaderView(tHeaderView);
				headerPending = false;
			}
			// Example: with 5 entries, entries 0 to 2 fill the first, second and third slots and
			// are then removed, so the list shows the former entries 3 and 4.
			if (champions.size() >= 3) {
				topContainer.setVisibility(View.VISIBLE);
				secondLayout.setVisibility(View.VISIBLE);
				thirdLayout.setVisibility(View.VISIBLE);
				ChampionInfo first = champions.get(0);
				if (first != null) {
					RenlavanApplication.imageLoader.displayImage(first.getHead_url(),
							firstAvatar, RenlavanApplication.displayOptions);
				}
				firstName.setText(first.getUser_name());
				firstGrade.setText(first.getGrade_name()
						+ first.getSubject_name());
				firstTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						first.getCreate_time()));
				ChampionInfo second = champions.get(1);
				if (second != null) {
					RenlavanApplication.imageLoader.displayImage(second.getHead_url(),
							secondAvatar, RenlavanApplication.displayOptions);
				}
				secondName.setText(second.getUser_name());
				secondGrade.setText(second.getGrade_name()
						+ second.getSubject_name());
				secondTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						second.getCreate_time()));
				ChampionInfo third = champions.get(2);
				if (third != null) {
					RenlavanApplication.imageLoader.displayImage(third.getHead_url(),
							thirdAvatar, RenlavanApplication.displayOptions);
				}
				thirdName.setText(third.getUser_name());
				thirdGrade.setText(third.getGrade_name()
						+ third.getSubject_name());
				thirdTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						third.getCreate_time()));
				removeTopThree(champions);
			} else if (champions.size() == 2) {
				// With exactly two entries, both go into the header and the third slot is made
				// INVISIBLE, so the layout keeps its space. champions is then emptied, which
				// leaves no list rows.
				topContainer.setVisibility(View.VISIBLE);
				secondLayout.setVisibility(View.VISIBLE);
				ChampionInfo first = champions.get(0);
				if (first != null) {
					RenlavanApplication.imageLoader.displayImage(first.getHead_url(),
							firstAvatar, RenlavanApplication.displayOptions);
				}
				firstName.setText(first.getUser_name());
				firstGrade.setText(first.getGrade_name()
						+ first.getSubject_name());
				firstTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						first.getCreate_time()));
				ChampionInfo second = champions.get(1);
				if (second != null) {
					RenlavanApplication.imageLoader.displayImage(second.getHead_url(),
							secondAvatar, RenlavanApplication.displayOptions);
				}
				secondName.setText(second.getUser_name());
				secondGrade.setText(second.getGrade_name()
						+ second.getSubject_name());
				secondTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						second.getCreate_time()));
				thirdLayout.setVisibility(View.INVISIBLE);
				champions.removeAll(champions);
			} else if (champions.size() == 1) {
				// With one entry, only the first slot is filled, the other two are made invisible,
				// and the list ends up empty.
				topContainer.setVisibility(View.VISIBLE);
				ChampionInfo first = champions.get(0);
				RenlavanApplication.imageLoader.displayImage(first.getHead_url(), firstAvatar,
						RenlavanApplication.displayOptions);
				firstName.setText(first.getUser_name());
				firstGrade.setText(first.getGrade_name()
						+ first.getSubject_name());
				firstTime.setText(DateUtil.format("yyyy-MM-dd HH:mm",
						first.getCreate_time()));
				secondLayout.setVisibility(View.INVISIBLE);
				thirdLayout.setVisibility(View.INVISIBLE);
				champions.removeAll(champions);
			} else {
				topContainer.setVisibility(View.GONE);
			}
		} else if (topContainer != null) {
			topContainer.setVisibility(View.GONE);
		}
		// A new adapter is set on every call, over whatever champions holds after the removals.
		adapter = new ChampionListAdapter(getActivity(), champions);
		listView.setAdapter(adapter);
	}

	/**
	 * Removes index 0 three times; the caller reaches this only when at least three entries exist.
	 */
	private void removeTopThree(List<ChampionInfo> champions) {
		for (int i = 3; i > 0; i--) {
			champions.remove(0);
		}
	}

	@Override
	public void onRefresh() {
		// The filters return to -1, and RefreshTask itself resets page to 1.
		gradeId = -1;
		subjectId = -1;
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request, and the result goes to ChampionLoadListener rather
		// than RefreshCallback.
		page++;
		param.setType(3);
		param.setPage(page);
		param.setPageSize(pageSize);
		param.setGradeId(gradeId);
		param.setSubjectId(subjectId);
		championService.listChampionsByType(param,
				new ChampionLoadListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions below 2 are skipped and position p maps to champions.get(p - 2). When the
		// header showed three entries, p = 2 is the fourth-ranked entry.
		if (champions.size() > 0 && position - 2 >= 0) {
			ChampionInfo info = champions.get(position - 2);
			if (info.getUser_id() == BaseApi.getUserId()) {
				Toast.makeText(getActivity(), "自己不能pk自己,请重新选择",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Bundle bundle = new Bundle();
			HtmlBean pkParamBean = new HtmlBean();
			pkParamBean.setPaper_name(info.getSubject_name() + "测试");
			pkParamBean.setWkid(info.getWp_id());
			pkParamBean.setDestId(info.getUser_id());
			pkParamBean.setPwtype(2);
			pkParamBean.setPatype(2);
			bundle.putSerializable("param", pkParamBean);
			ActivityNavigator
					.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
		}
	}

	// 通过反射将父类的私有字段"mChildFragmentManager"置空
	@Override
	public void onDetach() {
		super.onDetach();
		// Same reflective reset as in ChampionListFragment; a missing or inaccessible field makes
		// onDetach throw.
		try {
			Field childFragmentManager = android.support.v4.app.Fragment.class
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
