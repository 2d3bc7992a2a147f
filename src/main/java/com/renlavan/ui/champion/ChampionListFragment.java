/*
 * Paged list of champion entries with pull-to-refresh, load-more and a grade/subject filter. Each
 * load runs loadTask on a new thread while the loading indicator shows. The filter fields
 * (keyword, gradeId, subjectId, time) come from a returned activity result, and pull-to-refresh or
 * the fragment becoming visible again resets them to their defaults. onLoadMore reuses param with
 * the current filters and the next page, while a choice in the filter dialog starts loadRunnable
 * instead. Tapping a row opens AnalyseHtmlActivity with an HtmlBean aimed at that row's user, and
 * startChampionTest opens it with wkId.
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

public class ChampionListFragment extends android.support.v4.app.Fragment implements
		AdapterView.OnItemClickListener, View.OnClickListener, XListViewListener {
	
	/**
	 * 布局
	 */
	XListView listView;
	private LinearLayout filterLayout;
	private View rootView;	
	
	/**
	 * 加载
	 */
	ChampionApi championService;	
	Runnable loadTask = new ChampionTopSearchTask(this);
	Handler handler = new FragmentHandler(this);
	private GradeSubjectDialog filterDialog;
	/**
	 * 适配器
	 */
	ChampionAdapter adapter;
	
	/**
	 * 变量
	 */
	int gradeId = -1,subjectId = -1;
	int pageSize = 10;
	int page = 1;
	/**
	 * Time filter in milliseconds, sent with each load-more request; refresh resets it to the
	 * current time.
	 */
	long time = System.currentTimeMillis();
	ChamParam param = new ChamParam();
	/**
	 * The list handed to ChampionAdapter in setupAdapter.
	 */
	List<ChampionInfo> items = new ArrayList<ChampionInfo>();
	/**
	 * 上下文变量
	 */
	String keyword;
	/**
	 * Set by user-started reloads (refresh, or the fragment becoming visible), not by the first
	 * load or by a filter result.
	 */
	boolean refreshing = false;
	
	/**
	 * 任务队列
	 */
	Runnable loadRunnable = new LoadRunnable(this);
	
	/**
	 * 上榜测试使用的wkid
	 */
	Integer wkId;
	
	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.cha_list_tab1, null);
		initViews();
		return rootView;
	}
	
	/**
	 * 根据返回的筛选条件重新加载
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null data replaces the filters, whatever the request and result codes. Missing
		// extras become -1 and the current time, and a missing keyword becomes null.
		if(data != null){
			keyword = data.getStringExtra("keyword");
			gradeId = data.getIntExtra("gradeId", -1);
			subjectId = data.getIntExtra("subjectId", -1);
			time = data.getLongExtra("time", System.currentTimeMillis());
			LoadingUtil.show(getActivity());
			new Thread(loadTask).start();
		}
	}

	// 不可见时重置筛选条件并重新加载
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the fragment is shown again, not when it is hidden.
		if(!hidden){
			keyword = "";
			gradeId = -1;
			subjectId = -1;
			time = System.currentTimeMillis();
			refreshing = true;
			LoadingUtil.show(getActivity());
			new Thread(loadTask).start();
		}
	}

	/**
	 * 布局初始化
	 */
	private void initViews() {
		filterLayout = (LinearLayout) rootView
				.findViewById(R.id.cha_tab1_top_filter);
		listView = (XListView) rootView.findViewById(R.id.cha_tab1_laad);
		filterLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// The "hh:mm" pattern gives a 12-hour clock label.
		listView.setRefreshTime(DateFormat.format("hh:mm",
				System.currentTimeMillis()) + "");
		championService = Champion.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}
	
	/**
	 * 上榜测试
	 */
	final void startChampionTest(){
		// Uses the wkId field with destId 0, rather than values taken from a list row.
		Bundle bundle = new Bundle();
		HtmlBean testParam = new HtmlBean();
		testParam.setPaper_name("上榜测试");
		testParam.setWkid(wkId);
		testParam.setDestId(0);
		testParam.setPwtype(3);
		testParam.setPatype(1);;
		bundle.putSerializable("param", testParam);
		ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
	}
	
	/**
	 * 设置上榜列表适配器
	 */
	final void setupAdapter(){
		adapter = new ChampionAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		keyword = "";
		gradeId = -1;
		subjectId = -1;
		time = System.currentTimeMillis();
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page number is raised before the request and is lowered again when the request
		// fails.
		page++;
		// param is one shared object, so every field the request needs is set again before each
		// call.
		param.setType(3);
		param.setKeyword(keyword);
		param.setGradeId(gradeId);
		param.setSubjectId(subjectId);
		param.setTime(time);
		param.setPage(page);
		param.setPageSize(pageSize);
		championService.listChampions(param, new LoadMoreCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cha_tab1_top_filter:
			filterDialog = new GradeSubjectDialog(getActivity(),this);
			filterDialog.show();
			break;
		case R.id.dialog_grade_subject_choose_finish:
			gradeId = (Integer) v.getTag(R.id.tag_grade_id);
			subjectId = (Integer) v.getTag(R.id.tag_subject_id);
			// An id of 0 in either tag is rejected with a toast and the dialog stays open.
			// Otherwise the dialog closes and loadRunnable runs on a new thread.
			if(gradeId == 0 || subjectId == 0){
				Toast.makeText(getActivity(), "请重新选择合适的年级和科目", Toast.LENGTH_SHORT).show();
				break;
			}
			filterDialog.dismiss();
			new Thread(loadRunnable).start();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first list position is not a data row, so position p maps to items.get(p - 1).
		// Tapping the user's own entry only shows a toast.
		if(items.size() > 0 && position-1 >= 0){
			ChampionInfo info = items.get(position - 1);
			if(info.getUser_id() == BaseApi.getUserId()){
				Toast.makeText(getActivity(), "自己不能pk自己,请重新选择", Toast.LENGTH_SHORT).show();
				return;
			}
			Bundle bundle = new Bundle();
			HtmlBean pkParamBean = new HtmlBean();
			pkParamBean.setPaper_name(info.getSubject_name() + "测试");
			pkParamBean.setWkid(info.getWp_id());
			pkParamBean.setDestId(info.getUser_id());
			pkParamBean.setPwtype(2);
			pkParamBean.setPatype(1);
			bundle.putSerializable("param", pkParamBean);
			ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
		}
	}
	
	// 通过反射将父类的私有字段"mChildFragmentManager"置空
	@Override  
	public void onDetach() {  
	    super.onDetach();  
	    try {  
	        Field childFragmentManager = android.support.v4.app.Fragment.class.getDeclaredField("mChildFragmentManager");  
	        childFragmentManager.setAccessible(true);  
	        childFragmentManager.set(this, null);  
	    } catch (NoSuchFieldException e) {  
	        // If the field is missing or cannot be set, the checked exception is rethrown
	        // unchecked, so onDetach throws.
	        throw new RuntimeException(e);  
	    } catch (IllegalAccessException e) {  
	        throw new RuntimeException(e);  
	    }  
	}    

}
