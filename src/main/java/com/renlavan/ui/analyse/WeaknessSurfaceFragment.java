/*
 * Fragment that lists surfaces in a paged XListView with pull-refresh and load-more. onCreateView
 * starts SurfaceLoadTask on a new thread. SurfaceLoadCallback stores page 1 in surfaces and posts
 * to SurfaceLoadHandler, which calls showSurfaces on the main thread. Load-more raises pageNo, and
 * SurfaceMoreCallback appends to the same list. These classes share the package-private fields
 * instead of passing data in calls.
 */
package com.renlavan.ui.analyse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WeaknessSurface;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;

import java.util.ArrayList;
import java.util.List;

/*
 * 弱点诊断--出现面
 */

public class WeaknessSurfaceFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemClickListener, XListViewListener {
	
	private View                 rootView;
    private LinearLayout         emptyLayout;
	
	// 弱点面列表
    XListView                    surfaceListView;
	WeaknessSurfaceAdapter       surfaceAdapter;
	WeaknessApi                  weakService;
	/**
	 * SurfaceLoadTask resets this to 1, and onLoadMore raises it before each request.
	 */
	int                          pageNo = 1;
	int                          pageSize = 10;
	/**
	 * Set by onRefresh and cleared by SurfaceLoadCallback after a successful result.
	 */
	boolean                      refreshing = false;
	
	/**
	 * Each first-page load replaces this with the callback's list; load-more appends to it.
	 */
	List<WeaknessSurface>        surfaces   = new ArrayList<WeaknessSurface>();
	
	// 加载数据
	Runnable            loadTask    = new SurfaceLoadTask(this);
	/**
	 * Bound to the looper of the thread that builds the fragment; SurfaceLoadCallback posts
	 * message 0 here.
	 */
	Handler             loadHandler = new SurfaceLoadHandler(this);

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragment_weak_surface, null);
		surfaceListView = (XListView) rootView.findViewById(R.id.surfaceListView);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyLayout);
		
		// 设置监听器
		surfaceListView.setOnItemClickListener(this);
		surfaceListView.setPullRefreshEnable(true);
		surfaceListView.setPullLoadEnable(true);
		
		//设置刷新时间
		surfaceListView.setRefreshTime(DateUtil.format("HH:mm", System.currentTimeMillis()));
		surfaceListView.setXListViewListener(this);
		
		
		// 加载数据
		weakService = WeaknessApiImpl.getInstance();
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
		
		return rootView;
	}
	

	/**
	 * 显示弱点面列表
	 */
	final void showSurfaces(){	
		// A null or empty list shows the empty layout and keeps any earlier adapter attached.
		if(surfaces != null && surfaces.size() > 0){
			emptyLayout.setVisibility(View.GONE);
			
			// A new adapter wraps the current list on every call, because a first-page load may
			// have swapped in a different list object.
			surfaceAdapter = new WeaknessSurfaceAdapter(getActivity(), surfaces);
			surfaceListView.setAdapter(surfaceAdapter);
		}
		else{
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	
	// 参数为false时重新加载数据
	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// The argument is false when the fragment becomes visible again, so every re-show reloads
		// page 1.
		if(!isVisibleToUser){
			LoadingUtil.show(getActivity());
			new Thread(loadTask).start();
		}
	}

	
	@Override
	public void onRefresh() {
		// The flag is set before the thread starts so the callback shows the toast and stamps the
		// refresh time.
		refreshing = true;
		LoadingUtil.show(getActivity());
		new Thread(loadTask).start();
	}

	
	@Override
	public void onLoadMore() {
		// Advanced before the request. A failure rolls it back.
		++pageNo;	
		weakService.getWeaknessSurfaces(BaseApi.getUserId(), 
                                        pageNo, 
                                        pageSize, 
                                        new SurfaceMoreCallback(this));
	}
	
	@Override
	public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {

	}
}
