/*
 * Shows a paged, pull-to-refresh list of champion entries that can be filtered by keyword, grade,
 * subject and time. A first-page load runs ReloadRunnable on a new thread. Its ReloadCallback
 * replaces items and sends message 0 to ChampionHandler, which rebuilds the adapter. onLoadMore
 * asks for the next page with ChampionLoadMoreCallback. The filter fields are shared state read by
 * every query: activity results set them, while a refresh or becoming visible resets them. The
 * grade/subject dialog instead starts LoadHallRunnable, and tapping a row opens
 * AnalyseHtmlActivity for that entry.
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
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.GradeSubjectDialog;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChampionFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private LinearLayout searchButton;
	XListView listView;
	private View rootView;

	/**
	 * page is the 1-based page of the latest request; ReloadRunnable sets it back to 1, and each
	 * request asks for pageSize rows.
	 */
	int page = 1, pageSize = 10;
	String keyword;
	/**
	 * A single ChamParam is reused by reloads and load-more, and each of them overwrites every
	 * field before sending.
	 */
	ChamParam param = new ChamParam();
	ChampionApi dataService;
	List<ChampionInfo> items = new ArrayList<ChampionInfo>();
	ChampionAdapter adapter;
	private GradeSubjectDialog filterDialog;
	/**
	 * -1 means no grade or subject filter; it is the starting value and the one restored on
	 * refresh.
	 */
	int gradeId = -1;
	int subjectId = -1;
	long time = System.currentTimeMillis();
	Integer wkid;

	/**
	 * The same runnable instance is handed to every new Thread, so overlapping reloads write the
	 * same param.
	 */
	Runnable loadFirstRunnable = new ReloadRunnable(this);

	private void initViews() {
		searchButton = (LinearLayout) rootView.findViewById(R.id.startsearch);

		listView = (XListView) rootView.findViewById(R.id.champion_list);
		searchButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime("" + DateFormat.format("hh:mm", System.currentTimeMillis()));
		dataService = Champion.getInstance();
		// ReloadCallback dismisses this indicator once the first page arrives.
		LoadingUtil.show(getActivity());
		new Thread(loadFirstRunnable).start();
	}

	Handler handler = new ChampionHandler(this);

	/**
	 * Opens the analysis page for wkid with destId 0 and pwtype 3, unlike a row tap, which passes
	 * the row's user and pwtype 2.
	 */
	final void openAnalyse() {
		Bundle b = new Bundle();

		HtmlBean hb2 = new HtmlBean();
		hb2.setPaper_name("上榜测试");
		hb2.setWkid(wkid);
		hb2.setDestId(0);
		hb2.setPwtype(3);
		hb2.setPatype(1);
		b.putSerializable("param", hb2);

		ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, b);
	}

	/**
	 * A new adapter is needed because ReloadCallback replaces items with a different list object,
	 * which an older adapter would not see.
	 */
	final void setupAdapter() {
		adapter = new ChampionAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.champion_main, null);
		initViews();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With no result data, the filters stay as they were and nothing reloads; missing extras
		// fall back to -1 for the ids and to the current time.
		if (null != data) {
			keyword = data.getStringExtra("keyword");
			gradeId = data.getIntExtra("gradeId", -1);
			subjectId = data.getIntExtra("subjectId", -1);
			time = data.getLongExtra("time", System.currentTimeMillis());
			LoadingUtil.show(getActivity());
			new Thread(loadFirstRunnable).start();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Coming back into view clears the filters and reloads the unfiltered list.
		if (!hidden) {
			keyword = "";
			gradeId = -1;
			subjectId = -1;
			time = System.currentTimeMillis();
			refreshing = true;
			LoadingUtil.show(getActivity());
			new Thread(loadFirstRunnable).start();
		}
	}

	/**
	 * Set only by a pull-refresh or by becoming visible, so ReloadCallback updates the
	 * refresh-time label once and then clears the flag.
	 */
	boolean refreshing = false;

	@Override
	public void onRefresh() {
		keyword = "";
		gradeId = -1;
		subjectId = -1;
		time = System.currentTimeMillis();
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadFirstRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// page is raised before the call and lowered again if it fails, so a failed load asks for
		// that page again next time.
		page++;
		// The same type, filters and time as the first-page load are resent, so the next page
		// continues the same query.
		param.setType(2);
		param.setKeyword(keyword);
		param.setGradeId(gradeId);
		param.setSubjectId(subjectId);
		param.setTime(time);
		param.setPage(page);
		param.setPageSize(pageSize);
		dataService.listChampions(param, new ChampionLoadMoreCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startsearch:
			filterDialog = new GradeSubjectDialog(getActivity(), ChampionFragment.this);
			filterDialog.show();
			break;
		// This is the dialog's finish button; the dialog received this fragment as its click
		// listener and puts the chosen ids in view tags.
		case R.id.dialog_grade_subject_choose_finish:
			gradeId = (Integer) v.getTag(R.id.tag_grade_id);
			subjectId = (Integer) v.getTag(R.id.tag_subject_id);

			System.out.println("---------当前选择的是-----" + gradeId + "---------科目-"
					+ subjectId);
			// An id of 0 rejects the choice and keeps the dialog open; for example, grade 3 with
			// subject 0 only shows the toast.
			if (gradeId == 0 || subjectId == 0) {
				Toast.makeText(getActivity(), "请重新选择合适的年级和科目", Toast.LENGTH_SHORT).show();
			} else {
				filterDialog.dismiss();
				new Thread(loadHallRunnable).start();
			}
			break;
		}
	}

	Runnable loadHallRunnable = new LoadHallRunnable(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (items.size() <= 0) {
			return;
		}
		// Position 0 has no entry, so list position n maps to items index n-1.
		if (position - 1 < 0) {
			return;
		}
		ChampionInfo i = items.get(position - 1);

		// Compares the row's user against BaseApi.getUserId() to stop a user picking their own
		// entry.
		if (i.getUser_id() == BaseApi.getUserId()) {
			Toast.makeText(getActivity(), "自己不能pk自己,请重新选择", Toast.LENGTH_SHORT).show();
		} else {
			Bundle b = new Bundle();

			HtmlBean hb2 = new HtmlBean();
			hb2.setPaper_name(i.getSubject_name() + "测试");
			hb2.setWkid(i.getWp_id());
			hb2.setDestId(i.getUser_id());
			hb2.setPwtype(2);
			hb2.setPatype(1);
			b.putSerializable("param", hb2);
			ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, b);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Clear the base fragment's private field "mChildFragmentManager" through reflection
		try {
			// If the field is absent or cannot be set, the error is rethrown unchecked, so
			// detaching fails instead of carrying on.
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
