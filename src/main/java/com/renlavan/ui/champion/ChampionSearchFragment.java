/*
 * Shows a searchable champion list with a grade and subject filter bar. Every reload starts
 * ChampionSearchRefreshTask on a new thread, which sends keyword, grade, subject and time as page
 * 1; ChampionSearchRefreshCallback stores the result and posts message 0 to ChampionSearchHandler,
 * which sets a new ChampionAdapter. Choosing a grade and subject in GradeSubjectDialog runs
 * GradeSubjectLoadTask to fetch a paper id, and message 2 then opens the analysis screen with it.
 * onLoadMore asks for the next page with the same parameters through SearchLoadMoreCallback.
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

public class ChampionSearchFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,XListViewListener{
	private View rootView;// 缓存Fragment view
	
	private LinearLayout filterLayout;
	XListView listView;
	ChampionAdapter searchAdapter;
	ChampionApi championService;
	private GradeSubjectDialog filterDialog; // 条件选择Dialog
	/**
	 * Set by GradeSubjectLoadCallback only on success, so it is null until a lookup succeeds and
	 * otherwise keeps the last id.
	 */
	Integer defaultWkId; //试卷ID

	int page = 1;
	int pageSize = 10;

	ChamParam championParam = new ChamParam();
	List<ChampionInfo> championList = new ArrayList<ChampionInfo>();
	/**
	 * 年级id
	 */
	int gradeId = -1;
	/**
	 * 科目id
	 */
	int subjectId = -1;
	/**
	 * 时间
	 */
	long searchTime = System.currentTimeMillis();
	/**
	 * 搜索查询关键字
	 */
	String keyword;
	
	Runnable searchTask = new ChampionSearchRefreshTask(this);
	Handler handler = new ChampionSearchHandler(this);
	boolean refreshing = false;
	/**
	 * Started on a new thread once the dialog returns a complete grade and subject choice.
	 */
	Runnable gradeSubjectTask = new GradeSubjectLoadTask(this);
	

	/**
	 * championService is fetched before the first thread starts because searchTask reads it.
	 */
	private void initViews() {
		filterLayout = (LinearLayout) rootView.findViewById(R.id.top_bar_selector);
		listView = (XListView) rootView.findViewById(R.id.champion_fragment_listview);
		filterLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(""+DateFormat.format("hh:mm",System.currentTimeMillis()));
		championService = Champion.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(searchTask).start();
	}
	
	

	/**
	 * Called from the handler for message 2. It uses a fixed paper name, destination 0 and the
	 * type codes 3 and 1, with defaultWkId passed as it is, even if still null.
	 */
	final void openAnalyse(){
		Bundle bundle = new Bundle();
		HtmlBean htmlBean = new HtmlBean();
		htmlBean.setPaper_name("上榜测试");
		htmlBean.setWkid(defaultWkId);
		htmlBean.setDestId(0);
		htmlBean.setPwtype(3);
		htmlBean.setPatype(1);
		bundle.putSerializable("param", htmlBean);
		ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class,bundle);
	}

	
	/**
	 * 更新适配器
	 */
	final void updateAdapter(){
		// A new adapter is needed because the refresh callback replaces championList with a new
		// list object, and an existing adapter would keep showing the old one.
		searchAdapter = new ChampionAdapter(getActivity(), championList);
		listView.setAdapter(searchAdapter);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each call inflates a new root view and starts a new load through initViews.
		rootView = inflater.inflate(R.layout.fragment_champion_search, null);
		initViews();
		return rootView;
	}
	
    /**
     * 有返回数据时按返回的条件重新搜索
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Every search condition comes from the result, and a missing time extra falls back to the
    	// current time.
    	if(data!=null){
    		keyword = data.getStringExtra("keyword");
    		gradeId = data.getIntExtra("gradeId",-1);
    		subjectId = data.getIntExtra("subjectId",-1);
    		searchTime = data.getLongExtra("time", System.currentTimeMillis());
    		
    		LoadingUtil.show(getActivity());
    		new Thread(searchTask).start();
    	}
    }
    
	@Override  
	public void onHiddenChanged(boolean hidden) {  
		super.onHiddenChanged(hidden);  
		// Becoming visible again clears keyword and filters, moves the search time to now and
		// reloads page 1.
		if (!hidden) {
			keyword = "";
    		gradeId = -1;
    		subjectId = -1;
    		searchTime = System.currentTimeMillis();
    		refreshing = true;
    		LoadingUtil.show(getActivity());
    		new Thread(searchTask).start();
		} 
	}  

	@Override
	public void onRefresh() {
		// Same reset as showing the fragment again: keyword, filters and time are cleared before
		// page 1 is reloaded.
		keyword = "";
		gradeId = -1;
		subjectId = -1;
		searchTime = System.currentTimeMillis();
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(searchTask).start();
	}

	@Override
	public void onLoadMore() {
		// The page goes up before the request and is lowered again on failure. Filters and time
		// stay the same, so the paging stays consistent.
		page++;
		championParam.setType(1);
		championParam.setKeyword(keyword);// 搜索关键字
		championParam.setGradeId(gradeId);
		championParam.setSubjectId(subjectId);
		championParam.setTime(searchTime);
		championParam.setPage(page);
		championParam.setPageSize(pageSize);
		championService.listChampions(championParam, new SearchLoadMoreCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The fragment is passed to GradeSubjectDialog as its click listener, so the dialog's
		// finish button also lands here, with the chosen ids stored as view tags. A 0 in either id
		// leaves the dialog open with a hint.
		switch (v.getId()) {
		case R.id.top_bar_selector:
			filterDialog = new GradeSubjectDialog(getActivity(),this);
			filterDialog.show();
			break;
		case R.id.dialog_grade_subject_choose_finish:
			gradeId = (Integer) v.getTag(R.id.tag_grade_id);
			subjectId = (Integer) v.getTag(R.id.tag_subject_id);
			System.out.println("---------当前选择的是-----" + gradeId + "---------科目-" + subjectId);
			if (gradeId == 0 || subjectId == 0) { // 年级和科目都选择后才查询
				Toast.makeText(getActivity(), "请重新选择合适的年级和科目", Toast.LENGTH_SHORT).show();
			} else {
				filterDialog.dismiss();
				// The chosen ids stay in gradeId and subjectId, so later load-more requests use
				// them too.
				new Thread(gradeSubjectTask).start();
			}
			break;
		}
	}

	/**
	 * 点击Item进入PK界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the first list position is treated as a header row here, so position 1 maps to
		// championList index 0.
		if (championList.size() > 0 && (position-1) >=0) {
			ChampionInfo championInfo = championList.get(position-1);
			if (championInfo.getUser_id() == BaseApi.getUserId()) {
				Toast.makeText(getActivity(), "自己不能pk自己,请重新选择", Toast.LENGTH_SHORT).show();
			} else {
				Bundle bundle = new Bundle();
				HtmlBean htmlBean = new HtmlBean();
				htmlBean.setPaper_name(championInfo.getSubject_name() + "测试");
				htmlBean.setWkid(championInfo.getWp_id());
				htmlBean.setDestId(championInfo.getUser_id());
				htmlBean.setPwtype(2);
				htmlBean.setPatype(1);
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
		// detaching; a missing or unwritable field ends in a RuntimeException.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) { throw new RuntimeException(e); }
		catch (IllegalAccessException e) {throw new RuntimeException(e); }
	}
	
	
}
