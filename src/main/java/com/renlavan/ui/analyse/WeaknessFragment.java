/*
 * Fragment that shows the user's groups in an XExpandableListView, with three buttons that open
 * other activities. Loading runs WeaknessLoadTask on a new thread. WeaknessLoadCallback stores the
 * first page in weaknessGroups and posts to WeaknessLoadHandler, which calls showWeaknessGroups on
 * the main thread. Pull-refresh runs the same task again with refreshing set, and load-more raises
 * pageNo and appends through WeaknessMoreCallback. The task, the callbacks and the handler share
 * the package-private fields instead of passing data in calls.
 */
package com.renlavan.ui.analyse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Weakness;
import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XExpandableListView;
import com.renlavan.buslogic.util.ExpandableLoadListener;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;

import java.util.ArrayList;
import java.util.List;

/*
 * 弱点诊断
 */

public class WeaknessFragment extends android.support.v4.app.Fragment implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableLoadListener {

    private View          rootView;
	private LinearLayout  photographLayout;
	private LinearLayout  editWeakLayout;
	private LinearLayout  testLayout;
	private LinearLayout  emptyLayout;
	
	// 弱点的分组列表
	XExpandableListView   weakListView;
	/**
	 * Rebuilt by each showWeaknessGroups call that has data; null until the first non-empty load.
	 */
	WeaknessExpandableAdapter weakAdapter;
	WeaknessApi         weakService;
	/**
	 * Set by onRefresh and cleared by WeaknessLoadCallback, which updates the refresh time only
	 * while it is set.
	 */
	boolean             refreshing	    = false;
	/**
	 * WeaknessLoadTask resets this to 1, and onLoadMore raises it before each request.
	 */
	int                 pageNo          = 1;
	int                 pageSize        = 10;
	/**
	 * Replaced by each first-page load with the callback's list and appended to by load-more, so
	 * it may no longer be this initial list.
	 */
	List<WeaknessList>  weaknessGroups  = new ArrayList<WeaknessList>();
	
	// 加载数据
	Runnable           loadTask    = new WeaknessLoadTask(this);
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the fragment; callbacks
	 * post message 0 here so list updates run on that thread.
	 */
	Handler            loadHandler = new WeaknessLoadHandler(this);
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragment_weak, null);
		
		initViews();
		
		return rootView;
	}
	
	
	/**
	 * 初始化视图布局
	 */
	private void initViews(){
		editWeakLayout = (LinearLayout) rootView.findViewById(R.id.btnEditWeak);
		photographLayout = (LinearLayout) rootView.findViewById(R.id.btnPhotograph);
		testLayout = (LinearLayout) rootView.findViewById(R.id.btnRealTime);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyLayout);
		weakListView = (XExpandableListView) rootView.findViewById(R.id.weakListView);
		
		editWeakLayout.setOnClickListener(this);
		photographLayout.setOnClickListener(this);
		testLayout.setOnClickListener(this);
		
		weakListView.setOnChildClickListener(this);
	     
		//设置刷新时间
        weakListView.setRefreshTime(DateUtil.format("HH:mm", System.currentTimeMillis()));
        weakListView.setXListViewListener(this);
		// Load-more starts on; a short page in a load-more result turns it off.
		weakListView.setPullLoadEnable(true);
		//禁止点击分组
		weakListView.setOnGroupClickListener(new GroupClickBlocker(this));
		
		// 加载数据
		LoadingUtil.show(getActivity());
		// The service must be set before the thread starts, because the task reads weakService.
		weakService = WeaknessApiImpl.getInstance();
		// The request runs off the main thread, and its result comes back through the callback and
		// the handler.
		new Thread(loadTask).start();
	}
	
	
	/**
	 * 显示弱点分组列表
	 */
	final void showWeaknessGroups(){	
		// A null or empty list shows the empty layout instead, and the adapter is not replaced, so
		// any earlier list stays attached.
		if(weaknessGroups != null && weaknessGroups.size() > 0){
			emptyLayout.setVisibility(View.GONE);
			
			// A new adapter is made on every call, so the groups are expanded again below.
			weakAdapter = new WeaknessExpandableAdapter(getActivity(), weaknessGroups);
			weakListView.setAdapter(weakAdapter);
			
			// 列表初始为折叠状态，需要默认展开
			int groupCount;
			if(weakAdapter != null && weaknessGroups.size() > 0){
				groupCount = weaknessGroups.size();
				// With three groups, indices 0, 1 and 2 are expanded, so every child row is
				// visible at once.
				for(int i = 0; i < groupCount; i++){
					weakListView.expandGroup(i);
				}
			}
		}
		else{
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}
	
	
	// 参数为false时重新加载数据
	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// The framework passes whether the fragment is hidden, so false means it has just been
		// shown; each time it is shown again, page 1 reloads on a new thread.
		if(!isVisibleToUser){
			LoadingUtil.show(getActivity());
			new Thread(loadTask).start();
		}
	}

	
	@Override
	public void onRefresh() {
		// The flag is set before the thread starts so WeaknessLoadCallback can tell a refresh
		// apart from other loads.
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}
	
	
	@Override
	public void onLoadMore() {
		// pageNo is raised before the request; a later refresh or re-show resets it to 1.
		++pageNo;	
		weakService.getWeaknessList(BaseApi.getUserId(),
                                    pageNo,
                                    pageSize,
                                    new WeaknessMoreCallback(this));
	}

	
	// 点击【弱点详情】或进入【试卷分析报告】
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// getChild returns Object, so this cast assumes the adapter's children are Weakness items.
		Weakness weak = (Weakness) weakAdapter.getChild(groupPosition, childPosition);
		
		// Type 0 opens the HTML report when analysis_state is not 0 and shows a wait toast when it
		// is 0; any other type opens TestReportActivity with the whole Weakness.
		if(weak.getAnalysis_type() == 0){//跳转网页
			if(weak.getAnalysis_state() == 0){//该条报告还在分析中
				Toast.makeText(getActivity(), "数据分析中...请稍等", Toast.LENGTH_SHORT).show();
			}else{//弱点诊断分析处理完成
			  //跳转到网页报告界面
				Bundle bdl = new Bundle();
				HtmlBean hb = new HtmlBean();
				hb.setWkid(weak.getAnalysis_id());//弱点分析的id
				hb.setPaper_name(weak.getAnalysis_comments());//名称
				// The HtmlBean goes under the key param, carrying the analysis id and the comments
				// as the paper name.
				bdl.putSerializable("param", hb);
				ActivityNavigator.startActivity(getActivity(), AnalystListHtmlActivity.class, bdl);			
				
			}
		}else{
			//跳转到试卷分析报告
			Bundle bdl = new Bundle();
			bdl.putSerializable("weak", weak);//弱点实体
			ActivityNavigator.startActivity(getActivity(), TestReportActivity.class, bdl);	
		}
		
		// Returning false leaves the click unconsumed, so the list's default child handling still
		// runs.
		return false;
	}
	

	@Override
	public void onClick(View v) {
		
		// Only the three buttons registered in initViews call this listener; any other id does
		// nothing.
		switch (v.getId()) {
			// 进入【实时测试】
			case R.id.btnRealTime:
				ActivityNavigator.startActivity(getActivity(), AnalyseTestActivity.class);
				break;
				
			// 进入【拍照答题】
			case R.id.btnPhotograph:
				ActivityNavigator.startActivity(getActivity(), PhotographActivity.class);
				break;
	
			// 进入【编辑弱点】
			case R.id.btnEditWeak:
				ActivityNavigator.startActivity(getActivity(), EditWeakActivity.class);
				break;
			default:
			break;
		}
	}
}
